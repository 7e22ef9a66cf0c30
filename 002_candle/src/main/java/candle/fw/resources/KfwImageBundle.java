package candle.fw.resources;

import candle.kjr.resource.Bundle;

/** The client framework's images (images/ beside KfwBundle), found by key. */
public final class KfwImageBundle
{
    private KfwImageBundle()
    {
    }

    public static Bundle getBundle()
    {
        return KfwBundle.getBundle();
    }
}

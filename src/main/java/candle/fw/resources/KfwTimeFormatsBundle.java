package candle.fw.resources;

import candle.kjr.resource.Bundle;

/** The formats of dates and times the client shows (KfwTimeFormatsBundle.properties). */
public final class KfwTimeFormatsBundle
{
    private static Bundle bundle = null;

    private KfwTimeFormatsBundle()
    {
    }

    /**
     * The Bundle is made on the first call. Synchronization makes concurrent first calls share one
     * Bundle.
     */
    public static synchronized Bundle getBundle()
    {
        if ( bundle == null )
            bundle = new Bundle( "candle.fw.resources.KfwTimeFormatsBundle" );
        return bundle;
    }
}

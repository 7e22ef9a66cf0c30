package candle.fw.resources;

import candle.kjr.resource.Bundle;

/** The client framework's images by key (KfwImageBundle.properties: key=path under this package). */
public final class KfwImageBundle
{
    private static Bundle bundle = null;

    private KfwImageBundle()
    {
    }

    /**
     * The Bundle is made on the first call. Synchronization makes concurrent first calls share one
     * Bundle.
     */
    public static synchronized Bundle getBundle()
    {
        if ( bundle == null )
        {
            bundle = new Bundle( "candle.fw.resources.KfwImageBundle" );
        }
        return bundle;
    }
}

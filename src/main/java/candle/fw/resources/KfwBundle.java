/*
 * Lazily creates one Bundle for the framework's resources and shares it.
 */
package candle.fw.resources;

import candle.kjr.resource.Bundle;

/** The client framework's texts (KfwBundle.properties) and panels (panels/). */
public final class KfwBundle
{
    private static Bundle bundle = null;

    private KfwBundle()
    {
    }

    /**
     * Synchronized so concurrent first calls create only one Bundle.
     */
    public static synchronized Bundle getBundle()
    {
        if ( bundle == null )
        {
            bundle = new Bundle( "candle.fw.resources.KfwBundle" );
        }
        return bundle;
    }
}

/*
 * Looks up the presentation's texts by key in the bundle that KfwBundle.getBundle returns.
 */
package candle.fw.pres;

import candle.fw.resources.KfwBundle;

/** The presentation's texts, by key. */
public final class ResString
{
    private ResString()
    {
    }

    public static String getString( String key )
    {
        return KfwBundle.getBundle().getString( key );
    }
}

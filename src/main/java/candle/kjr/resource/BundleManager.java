package candle.kjr.resource;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Looks up texts by qualified id, "bundle:key", across the installed resource bundles. */
public final class BundleManager
{
    private BundleManager()
    {
    }

    /** The text of id, or null when its bundle or key is not installed. */
    public static String getString( String id )
    {
        int colon = id.indexOf( ':' );
        // No colon, or a colon in first place (empty bundle name), means this is not an id.
        if ( colon < 1 )
        {
            return null;
        }
        try
        {
            // Splits at the first colon: "a:b:c" is key "b:c" of bundle "a", read for the default
            // locale.
            return ResourceBundle.getBundle( id.substring( 0, colon ) ).getString( id.substring( colon + 1 ) );
        }
        catch ( MissingResourceException e )
        {
            return null;
        }
    }

    /** The locale the texts are shown in. */
    public static java.util.Locale getCurrentLocale()
    {
        return java.util.Locale.getDefault();
    }
}

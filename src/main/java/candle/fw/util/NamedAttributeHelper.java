package candle.fw.util;

import candle.fw.model.PBased;
import candle.fw.model.UserManager;
import candle.kjr.resource.BundleManager;
import candle.kjr.util.FixMessageFormat;

/**
 * Resolves texts that name a translated text by its qualified id, "bundle:key" (any other text
 * stands for itself), and the named attributes in texts: $USER$ stands for the id of the user
 * logged on.
 */
public final class NamedAttributeHelper
{
    private NamedAttributeHelper()
    {
    }

    /** The translated text that text names, or text itself, with $USER$ resolved; null stays null. */
    public static String resolveText( String text )
    {
        // Text that is not "bundle:key", or whose bundle or key is missing, gets null here and
        // then stands for itself: a missing "a:b" stays "a:b".
        String resolved = text == null ? null : BundleManager.getString( text );
        if ( resolved == null )
            resolved = text;
        // With no user logged on, $USER$ is left in the text.
        if ( resolved == null || UserManager.getCurrentUser() == null )
            return resolved;
        // Every occurrence of $USER$ is replaced, not only the first.
        return resolved.replace( "$USER$", UserManager.getCurrentUser().getUserId() );
    }

    /** The resolved text with its inserts {0}, {1} ... replaced by values. */
    public static String resolveText( String text, Object[] values )
    {
        String resolved = resolveText( text );
        return resolved == null ? null : FixMessageFormat.format( resolved, values );
    }

    /** The resolved description ("-1023") of object, or defaultText when it has none. */
    public static String getDESCRIPTION( PBased object, String defaultText )
    {
        // defaultText is returned as given; only a stored description is resolved.
        Object description = object.getProperty( "-1023" );
        return description == null ? defaultText : resolveText( description.toString() );
    }
}

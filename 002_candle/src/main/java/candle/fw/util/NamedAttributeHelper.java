package candle.fw.util;

import candle.kjr.resource.BundleManager;
import candle.kjr.util.FixMessageFormat;

/**
 * Resolves texts that name a translated text by its qualified id, "bundle:key"; any other text
 * stands for itself.
 */
public final class NamedAttributeHelper
{
    private NamedAttributeHelper()
    {
    }

    /** The translated text that text names, or text itself; null stays null. */
    public static String resolveText( String text )
    {
        String resolved = text == null ? null : BundleManager.getString( text );
        return resolved == null ? text : resolved;
    }

    /** The resolved text with its inserts {0}, {1} ... replaced by values. */
    public static String resolveText( String text, Object[] values )
    {
        String resolved = resolveText( text );
        return resolved == null ? null : FixMessageFormat.format( resolved, values );
    }
}

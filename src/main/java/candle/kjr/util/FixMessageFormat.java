package candle.kjr.util;

import java.text.MessageFormat;

/**
 * MessageFormat for translated texts: a lone apostrophe in the pattern is kept as
 * an apostrophe instead of opening a quoted run that would swallow the inserts.
 */
public final class FixMessageFormat
{
    private FixMessageFormat()
    {
    }

    public static String format( String pattern, Object[] arguments )
    {
        // Doubled apostrophes are first made single and then every apostrophe is doubled, so
        // "don't" and "don''t" both print one; quotes cannot keep braces literal.
        return MessageFormat.format( pattern.replace( "''", "'" ).replace( "'", "''" ), arguments );
    }
}

package candle.kjr.util;

/** Tells text that has characters beyond Latin-1 (ISO 8859-1), which names of server objects may not hold. */
public final class Latin1DocumentFilter
{
    private Latin1DocumentFilter()
    {
    }

    /** The index of the first character of text beyond Latin-1, or -1 when there is none. */
    public static int containsNonLatin1Chars( String text )
    {
        for ( int i = 0; i < text.length(); i++ )
            if ( text.charAt( i ) > 0xFF )
                return i;
        return -1;
    }
}

package candle.kjr.util;

/** String helpers. */
public final class StringUtility
{
    private StringUtility()
    {
    }

    /** text cut to max characters, ending in "..." when cut. */
    public static String truncate( String text, int max )
    {
        // truncate("abcdefgh", 6) gives "abc..."; a max below 3 gives "..." alone.
        return text.length() <= max ? text : text.substring( 0, Math.max( 0, max - 3 ) ) + "...";
    }
}

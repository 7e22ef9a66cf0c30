package candle.kjr.util;

import java.util.Arrays;
import java.util.Locale;

/** Helpers of the client's runtime. */
public final class Utility
{
    private Utility()
    {
    }

    /**
     * The locale of the language pack a URL points into: the last folder of its path that names a
     * locale (de, pt_BR ...), or null when none does.
     */
    public static String URL_To_LanguagePackLocale( String url )
    {
        // The last segment is taken as a file name and skipped: ".../pt_BR/msgs.properties" gives
        // "pt_BR".
        String[] folders = url.split( "[/?#]" );
        for ( int i = folders.length - 2; i >= 0; i-- )
        {
            final String folder = folders[i];
            // A folder of the right shape that names no locale available to the runtime is passed
            // over.
            if ( folder.matches( "[a-z]{2}(_[A-Z]{2})?" ) && Arrays.stream( Locale.getAvailableLocales() ).anyMatch( l -> l.toString().equals( folder ) ) )
                return folder;
        }
        return null;
    }
}

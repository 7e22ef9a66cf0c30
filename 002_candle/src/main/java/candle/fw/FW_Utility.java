package candle.fw;

import com.objectspace.jgl.Pair;

import java.awt.Font;
import java.text.Collator;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Helpers shared by the whole client framework. */
public final class FW_Utility
{
    private FW_Utility()
    {
    }

    /**
     * A formatter of dates with their time, in the user's locale.
     * @param style the length of date and time, as DateFormat's styles: 0 full, 1 long, 2 medium, 3 short
     */
    public static SimpleDateFormat getDateFormatter( int style )
    {
        return (SimpleDateFormat) DateFormat.getDateTimeInstance( style, style );
    }

    /** The short date and time format of the user's locale, in which the client shows timestamps. */
    public static final SimpleDateFormat dFormatShort = getDateFormatter( DateFormat.SHORT );

    /** The date of a timestamp shown in the short format (dFormatShort). */
    public static Date toDate( String timestamp ) throws ParseException
    {
        synchronized ( dFormatShort )
        {
            return dFormatShort.parse( timestamp );
        }
    }

    /** The font styles a user can choose, as (keyword, Font style). */
    public static Pair[] getFontStyles()
    {
        return new Pair[] { new Pair( "PLAIN", Integer.valueOf( Font.PLAIN ) ), new Pair( "BOLD", Integer.valueOf( Font.BOLD ) ),
                new Pair( "ITALIC", Integer.valueOf( Font.ITALIC ) ), new Pair( "BOLD_ITALIC", Integer.valueOf( Font.BOLD | Font.ITALIC ) ) };
    }

    /** The fonts a user can choose: the logical fonts every Java runtime has. */
    public static String[] getFontNames()
    {
        return new String[] { Font.DIALOG, Font.DIALOG_INPUT, Font.MONOSPACED, Font.SANS_SERIF, Font.SERIF };
    }

    /** A collator of the user's locale that ignores the case of letters. */
    public static Collator makeIgnoreCaseCollator()
    {
        Collator collator = Collator.getInstance();
        collator.setStrength( Collator.SECONDARY );
        return collator;
    }

    /** Whether name is a valid object name: not empty, of letters, digits and the characters of specials only. */
    public static boolean validateObjectName( String name, String specials )
    {
        if ( name.length() == 0 )
            return false;
        for ( char c : name.toCharArray() )
            if ( !Character.isLetterOrDigit( c ) && specials.indexOf( c ) < 0 )
                return false;
        return true;
    }
}

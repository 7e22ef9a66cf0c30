package candle.fw;

import com.objectspace.jgl.Pair;

import java.awt.Font;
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
        // The cast throws ClassCastException if the locale's provider returns a DateFormat that is
        // not a SimpleDateFormat.
        return (SimpleDateFormat) DateFormat.getDateTimeInstance( style, style );
    }

    /** The short date and time format of the user's locale, in which the client shows timestamps. */
    public static final SimpleDateFormat dFormatShort = getDateFormatter( DateFormat.SHORT );

    /** The date of a timestamp shown in the short format (dFormatShort). */
    public static Date toDate( String timestamp ) throws ParseException
    {
        // SimpleDateFormat is not thread-safe. Other code that uses dFormatShort must lock on it
        // the same way.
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

    /** Whether name is a valid object name: not empty, of letters, digits and the characters of specials only. */
    public static boolean validateObjectName( String name, String specials )
    {
        // A null name or null specials throws NullPointerException. Specials is read only for
        // characters that are not letters or digits.
        if ( name.length() == 0 )
            return false;
        for ( char c : name.toCharArray() )
            if ( !Character.isLetterOrDigit( c ) && specials.indexOf( c ) < 0 )
                return false;
        return true;
    }

    /** A collator that orders texts ignoring case (and accents), in the user's locale. */
    public static java.text.Collator makeIgnoreCaseCollator()
    {
        // PRIMARY strength ignores differences of case and accent.
        java.text.Collator collator = java.text.Collator.getInstance();
        collator.setStrength( java.text.Collator.PRIMARY );
        return collator;
    }

    /** A new unique id (32 hexadecimal digits), for an object of name and affinity. */
    public static String makeUUID( String name, String affinity )
    {
        // Removing the four dashes turns the 36-character form into 32 upper-case hexadecimal
        // digits.
        return java.util.UUID.randomUUID().toString().replace( "-", "" ).toUpperCase();
    }

    /** The text without its control characters. */
    public static String removeControlCharacters( String text )
    {
        if ( text == null )
            return null;
        StringBuilder out = new StringBuilder();
        for ( char c : text.toCharArray() )
            if ( !Character.isISOControl( c ) )
                out.append( c );
        return out.toString();
    }

    /** The longest start of text whose UTF-8 form has at most maxBytes bytes. */
    public static String getUTF8MaxString( String text, int maxBytes )
    {
        int bytes = 0, end = 0;
        while ( end < text.length() )
        {
            int c = text.codePointAt( end );
            int length = c < 0x80 ? 1 : c < 0x800 ? 2 : c < 0x10000 ? 3 : 4;
            if ( bytes + length > maxBytes )
                break;
            bytes += length;
            end += Character.charCount( c );
        }
        return text.substring( 0, end );
    }

    /**
     * A place for a window of the size at location (on the screen of reference, or the default
     * one when it is null), moved as little as needed to lie wholly on the screen.
     */
    public static java.awt.Point getSuitableLocation( java.awt.Point location, java.awt.Dimension size, java.awt.Component reference )
    {
        // A component not yet shown has no graphics configuration, so the default screen, at
        // origin 0,0, is used.
        java.awt.Rectangle screen = reference != null && reference.getGraphicsConfiguration() != null
                ? reference.getGraphicsConfiguration().getBounds()
                : new java.awt.Rectangle( java.awt.Toolkit.getDefaultToolkit().getScreenSize() );
        // The min is applied before the max, so a window larger than the screen is pinned to its
        // top-left edge. For example, screen width 1920, window width 800, x 1500 gives 1120.
        int x = Math.max( screen.x, Math.min( location.x, screen.x + screen.width - size.width ) );
        int y = Math.max( screen.y, Math.min( location.y, screen.y + screen.height - size.height ) );
        return new java.awt.Point( x, y );
    }

    /**
     * The time of a timestamp of the monitoring server: CYYMMDDHHMMSSmmm, C the century after 1900
     * (1 for 2000 to 2099); in universal time when utc is true, else in local time.
     */
    public static java.util.Calendar calendarFromCTTimeStamp( String stamp, boolean utc )
    {
        java.util.Calendar time = utc ? java.util.Calendar.getInstance( java.util.TimeZone.getTimeZone( "UTC" ) ) : java.util.Calendar.getInstance();
        // Clearing keeps milliseconds at 0, not the current time, when the stamp has none.
        time.clear();
        // C=1, YY=05 gives year 1900 + 100 + 5. The stamp's months start at 1 and Calendar's at 0,
        // hence the -1.
        time.set( 1900 + 100 * (stamp.charAt( 0 ) - '0') + Integer.parseInt( stamp.substring( 1, 3 ) ), Integer.parseInt( stamp.substring( 3, 5 ) ) - 1,
                Integer.parseInt( stamp.substring( 5, 7 ) ), Integer.parseInt( stamp.substring( 7, 9 ) ), Integer.parseInt( stamp.substring( 9, 11 ) ),
                Integer.parseInt( stamp.substring( 11, 13 ) ) );
        // Milliseconds are optional. A stamp shorter than 13 characters throws before this point.
        if ( stamp.length() >= 16 )
            time.set( java.util.Calendar.MILLISECOND, Integer.parseInt( stamp.substring( 13, 16 ) ) );
        return time;
    }

    /** The monitoring server's timestamp (CYYMMDDHHMMSSmmm) of the date, in local time. */
    public static String ctTimeStampFromDate( java.util.Date date )
    {
        java.util.Calendar time = java.util.Calendar.getInstance();
        time.setTime( date );
        // The century digit is (year - 1900) / 100, so 1 for years 2000 to 2099 and 0 for 1900 to
        // 1999. Both the calendar and the formatter use the default time zone.
        return ((time.get( java.util.Calendar.YEAR ) - 1900) / 100) + new SimpleDateFormat( "yyMMddHHmmssSSS" ).format( date );
    }
}

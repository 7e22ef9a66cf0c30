package candle.fw;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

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

    /** A collator that orders texts ignoring case (and accents), in the user's locale. */
    public static java.text.Collator makeIgnoreCaseCollator()
    {
        java.text.Collator collator = java.text.Collator.getInstance();
        collator.setStrength( java.text.Collator.PRIMARY );
        return collator;
    }

    /** A new unique id (32 hexadecimal digits), for an object of name and affinity. */
    public static String makeUUID( String name, String affinity )
    {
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
        java.awt.Rectangle screen = reference != null && reference.getGraphicsConfiguration() != null
                ? reference.getGraphicsConfiguration().getBounds()
                : new java.awt.Rectangle( java.awt.Toolkit.getDefaultToolkit().getScreenSize() );
        int x = Math.max( screen.x, Math.min( location.x, screen.x + screen.width - size.width ) );
        int y = Math.max( screen.y, Math.min( location.y, screen.y + screen.height - size.height ) );
        return new java.awt.Point( x, y );
    }
}

package candle.fw.pres.adapters;

import candle.kjr.util.Colors;

import com.objectspace.jgl.Array;

/** Helpers of the charts. */
public final class ChartUtility
{
    private ChartUtility()
    {
    }

    /** The colors of the color strings ("red-green-blue"), in order. */
    public static Array initColorArray( String[] colors )
    {
        Array array = new Array();
        for ( String color : colors )
            array.add( Colors.parseColor( color ) );
        return array;
    }

    /** The text without its control characters (line ends, tabs ...), which become blanks when asked. */
    public static String removeControlCharacters( String text, boolean toBlank )
    {
        if ( text == null )
            return null;
        StringBuilder kept = new StringBuilder();
        for ( char c : text.toCharArray() )
        {
            if ( !Character.isISOControl( c ) )
                kept.append( c );
            else if ( toBlank )
                kept.append( ' ' );
        }
        return kept.toString();
    }
}

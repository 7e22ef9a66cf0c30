package candle.fw.pres.adapters;

import candle.fw.FW_Utility;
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
        // Colors are added in input order, so index i holds the color parsed from colors[i].
        for ( String color : colors )
            array.add( Colors.parseColor( color ) );
        return array;
    }

    /** The text without its control characters (FW_Utility.removeControlCharacters), trimmed when asked. */
    public static String removeControlCharacters( String text, boolean trim )
    {
        String kept = FW_Utility.removeControlCharacters( text );
        // A null result is returned as it is, even when trim is set.
        return trim && kept != null ? kept.trim() : kept;
    }
}

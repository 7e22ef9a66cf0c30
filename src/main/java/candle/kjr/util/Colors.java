package candle.kjr.util;

import java.awt.Color;

/** The client's standard colors. */
public final class Colors
{
    private Colors()
    {
    }

    public static Color tableBackground()
    {
        return Color.white;
    }

    public static Color tableGrid()
    {
        // Light gray; each call answers a new Color.
        return new Color( 204, 204, 204 );
    }

    /** The text color of titled borders. */
    public static Color borderTextForeground()
    {
        return new Color( 0, 51, 102 );
    }

    public static Color dialogBackground()
    {
        // Read from the current look and feel on each call.
        return javax.swing.UIManager.getColor( "Panel.background" );
    }

    /** The color of a color string "red-green-blue" (each 0 to 255). */
    public static Color parseColor( String color )
    {
        // Needs three parts, e.g. "0-51-102"; fewer throw ArrayIndexOutOfBoundsException,
        // non-numbers NumberFormatException, values outside 0-255 IllegalArgumentException; extra
        // parts are ignored.
        String[] parts = color.split( "-" );
        return new Color( Integer.parseInt( parts[0].trim() ), Integer.parseInt( parts[1].trim() ), Integer.parseInt( parts[2].trim() ) );
    }

    /** The color string "red-green-blue" of the color. */
    public static String buildColorString( Color color )
    {
        // Alpha is dropped; parseColor reads the result back as the same opaque color.
        return color.getRed() + "-" + color.getGreen() + "-" + color.getBlue();
    }
}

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
        return new Color( 204, 204, 204 );
    }

    /** The text color of titled borders. */
    public static Color borderTextForeground()
    {
        return new Color( 0, 51, 102 );
    }

    public static Color dialogBackground()
    {
        return javax.swing.UIManager.getColor( "Panel.background" );
    }
}

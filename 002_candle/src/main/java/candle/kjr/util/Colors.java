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
}

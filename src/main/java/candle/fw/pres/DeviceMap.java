package candle.fw.pres;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

/**
 * Maps between world coordinates, in which window places are saved, and device pixels. The world
 * is 1000 by 1000 units and spans the screen.
 */
public final class DeviceMap
{
    /**
     * Both axes span 0 to 1000 whatever the screen's aspect ratio.
     */
    private static final int WORLD = 1000;

    private DeviceMap()
    {
    }

    private static Dimension screen()
    {
        return Toolkit.getDefaultToolkit().getScreenSize();
    }

    public static Point worldToDevice( Point p )
    {
        Dimension s = screen();
        // Integer division truncates. On a 1920-pixel-wide screen, world x 500 maps to 960.
        return new Point( p.x * s.width / WORLD, p.y * s.height / WORLD );
    }

    public static Dimension worldToDevice( Dimension d )
    {
        Dimension s = screen();
        return new Dimension( d.width * s.width / WORLD, d.height * s.height / WORLD );
    }

    public static Point deviceToWorld( Point p )
    {
        Dimension s = screen();
        // Truncation can lose a unit on the way back. Device x 1919 on that screen gives 999, not
        // 999.47.
        return new Point( p.x * WORLD / s.width, p.y * WORLD / s.height );
    }

    public static Dimension deviceToWorld( Dimension d )
    {
        Dimension s = screen();
        return new Dimension( d.width * WORLD / s.width, d.height * WORLD / s.height );
    }
}

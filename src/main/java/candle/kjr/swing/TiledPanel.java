/*
 * Paints the image over the normal background in rows from the top left, tile after tile, until
 * the panel is covered.
 */
package candle.kjr.swing;

import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/** A panel whose background is an image repeated across it. */
public class TiledPanel extends JPanel
{
    private final ImageIcon tile;

    public TiledPanel( ImageIcon tile )
    {
        this.tile = tile;
    }

    protected void paintComponent( Graphics g )
    {
        super.paintComponent( g );
        int w = tile.getIconWidth();
        int h = tile.getIconHeight();
        // An icon of zero width or height would never advance the loops, so nothing is tiled then.
        for ( int y = 0; w > 0 && h > 0 && y < getHeight(); y += h )
        {
            for ( int x = 0; x < getWidth(); x += w )
            {
                tile.paintIcon( this, g, x, y );
            }
        }
    }
}

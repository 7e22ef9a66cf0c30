package candle.fw.pres.adapters;

import candle.kjr.util.Threshold;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * An arrow button of a scroll bar that shows the worst severity (Threshold) of what lies beyond it:
 * its background and its arrow take the severity's color.
 */
public class ThresholdArrowButton extends BasicArrowButton
{
    private static final int SIZE = 16, PARED_SIZE = 10;

    private Color defaultBackground = null;
    private Color arrowColor = null;
    private int size = SIZE;

    public ThresholdArrowButton( int direction )
    {
        super( direction );
    }

    /** The background in the severity's color, or the standard one for null. */
    public void setColor( Threshold level )
    {
        // The background is captured on the first call, so null later restores the background from
        // before any severity color.
        if ( defaultBackground == null )
            defaultBackground = getBackground();
        setBackground( level == null ? defaultBackground : level.backgroundColor() );
    }

    /** The arrow in the severity's color, or the standard one for null. */
    public void setIcon( Threshold level )
    {
        // A null color leaves the arrow to the standard painting in paintTriangle.
        arrowColor = level == null ? null : level.backgroundColor();
        repaint();
    }

    /** A smaller button when pared. */
    public void setButtonSize( boolean pared )
    {
        size = pared ? PARED_SIZE : SIZE;
        // The button revalidates so that the layout picks up the new preferred size.
        revalidate();
    }

    public Dimension getPreferredSize()
    {
        return new Dimension( size, size );
    }

    public void paintTriangle( Graphics g, int x, int y, int triangleSize, int direction, boolean isEnabled )
    {
        if ( arrowColor == null )
        {
            super.paintTriangle( g, x, y, triangleSize, direction, isEnabled );
            return;
        }
        // The arrow is at least 2 pixels across. For example, a triangleSize of 8 gives mid 4: a
        // north arrow has its tip at (x+4, y) and its base on y+4 from x to x+8.
        int s = Math.max( triangleSize, 2 ), mid = s / 2;
        Polygon arrow = new Polygon();
        if ( direction == SwingConstants.NORTH || direction == SwingConstants.SOUTH )
        {
            int tip = direction == SwingConstants.NORTH ? y : y + mid;
            int base = direction == SwingConstants.NORTH ? y + mid : y;
            arrow.addPoint( x + mid, tip );
            arrow.addPoint( x, base );
            arrow.addPoint( x + s, base );
        }
        else
        {
            int tip = direction == SwingConstants.WEST ? x : x + mid;
            int base = direction == SwingConstants.WEST ? x + mid : x;
            arrow.addPoint( tip, y + mid );
            arrow.addPoint( base, y );
            arrow.addPoint( base, y + s );
        }
        g.setColor( arrowColor );
        g.fillPolygon( arrow );
    }
}

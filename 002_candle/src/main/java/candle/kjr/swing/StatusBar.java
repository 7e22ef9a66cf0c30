package candle.kjr.swing;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * A status line of fields placed left to right by index. Adding a field answers a handle by which
 * it is removed again.
 */
public class StatusBar extends JPanel
{
    public StatusBar()
    {
        super( new GridBagLayout() );
    }

    /** Adds a field at index (before the field there) that takes the free width. */
    public Object addComponent( Component field, int index )
    {
        return addComponent( field, index, 0, true );
    }

    /**
     * Adds a field at index.
     * @param gap room left of the field, in pixels
     * @param fill whether the field takes the free width
     */
    public Object addComponent( Component field, int index, int gap, boolean fill )
    {
        GridBagConstraints place = new GridBagConstraints();
        place.gridx = GridBagConstraints.RELATIVE;
        place.weightx = fill ? 1.0 : 0.0;
        place.fill = fill ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
        place.anchor = GridBagConstraints.WEST;
        place.insets = new Insets( 0, gap, 0, 0 );
        add( field, place, Math.min( index, getComponentCount() ) );
        revalidate();
        return field;
    }

    /** Gives the field of the handle its size. */
    public void setSlotSize( Object handle, java.awt.Dimension size, int gap )
    {
        ((Component) handle).setPreferredSize( size );
        ((Component) handle).setMinimumSize( size );
        revalidate();
    }

    public void removeComponent( Object handle )
    {
        remove( (Component) handle );
        revalidate();
        repaint();
    }

    /** Removes field from the place at index. */
    public void removeComponent( Component field, int index )
    {
        removeComponent( field );
    }

    public void cleanup()
    {
        removeAll();
    }
}

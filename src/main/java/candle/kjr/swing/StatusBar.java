package candle.kjr.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A status line of fields placed left to right, each added at an index among the fields there are
 * (those from the index on move one to the right). Adding a field answers a handle by which it is
 * sized and removed again.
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

    /** Adds a field at index that keeps its own width, gap pixels right of the field before it. */
    public Object addComponent( Component field, int index, int gap )
    {
        return addComponent( field, index, gap, false );
    }

    /**
     * Adds a field at index.
     * @param gap room left of the field, in pixels
     * @param fill whether the field takes the free width
     */
    public Object addComponent( Component field, int index, int gap, boolean fill )
    {
        GridBagConstraints place = new GridBagConstraints();
        // RELATIVE puts each field right of the one before it in container order, so the index
        // given to add decides the order.
        place.gridx = GridBagConstraints.RELATIVE;
        place.weightx = fill ? 1.0 : 0.0;
        place.fill = fill ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
        place.anchor = GridBagConstraints.WEST;
        place.insets = new Insets( 0, gap, 0, 0 );
        // An index past the end adds the field last.
        add( field, place, Math.min( index, getComponentCount() ) );
        revalidate();
        // The field itself is the handle; setSlotSize and removeComponent cast it back.
        return field;
    }

    /**
     * Sets the size of the field of handle.
     * @param growable 1: the field takes at least size and grows with its content; 0: it keeps size
     */
    public void setSlotSize( Object handle, Dimension size, int growable )
    {
        // handle must be a JComponent from addComponent; any other type throws ClassCastException.
        JComponent field = (JComponent) handle;
        field.setMinimumSize( size );
        // Any value other than 0 sets only the minimum, leaving the preferred size to the content.
        if ( growable == 0 )
        {
            field.setPreferredSize( size );
            field.setMaximumSize( size );
        }
        revalidate();
    }

    public void removeComponent( Object handle )
    {
        remove( (Component) handle );
        revalidate();
        // repaint clears the area the removed field painted.
        repaint();
    }

    /** Removes field from the place at index. */
    public void removeComponent( Component field, int index )
    {
        // index is not used; the field is found by identity.
        removeComponent( field );
    }

    public void cleanup()
    {
        // Handles given out before no longer name fields of the bar.
        removeAll();
    }
}

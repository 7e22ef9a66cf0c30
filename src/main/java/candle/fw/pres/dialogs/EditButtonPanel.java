package candle.fw.pres.dialogs;

import candle.fw.pres.DialogAdapter;

import com.objectspace.jgl.Array;

import java.awt.FlowLayout;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;

/** A dialog's row of edit buttons, each found by its id (OK 1, Cancel 2, Apply 4, Help 8, Test 16, Close 128, Group 256). */
public class EditButtonPanel extends JPanel
{
    private final Map buttons = new HashMap();
    private final DialogAdapter owner;

    public EditButtonPanel()
    {
        this( null );
    }

    /** The button row of owner, which makes the standard buttons (see DialogAdapter.createEditButton). */
    public EditButtonPanel( DialogAdapter owner )
    {
        super( new FlowLayout( FlowLayout.RIGHT ) );
        this.owner = owner;
    }

    /** Shows the buttons of buttons in order: each a standard button's id (Integer) or a JButton. */
    public void setButtonPanel( Array items )
    {
        // Old buttons and ids are dropped first, so each call replaces the row instead of adding
        // to it.
        removeAll();
        buttons.clear();
        for ( Enumeration e = items.elements(); e.hasMoreElements(); )
        {
            Object item = e.nextElement();
            // A JButton is used as given. An id needs an owner to make the button; any other kind
            // of item fails the Number cast.
            JButton button = item instanceof JButton ? (JButton) item
                    : owner == null ? null : owner.createEditButton( ((Number) item).intValue() );
            // Buttons given directly have no id, so getButton and setEnabled cannot reach them.
            // Ids are skipped when there is no owner or no button is made.
            if ( item instanceof JButton )
                add( button );
            else if ( button != null )
                addButton( ((Number) item).intValue(), button );
        }
        // Lays the panel out again after its children changed.
        revalidate();
    }

    /** Enables or disables the button of the id, when there is one. */
    public void setEnabled( int id, boolean enabled )
    {
        JButton button = getButton( id );
        if ( button != null )
            button.setEnabled( enabled );
    }

    public void addButton( int id, JButton button )
    {
        // With a repeated id, only the last button can be found by id; earlier ones stay on the
        // panel.
        buttons.put( Integer.valueOf( id ), button );
        add( button );
    }

    /** The button of the id, or null. */
    public JButton getButton( int id )
    {
        return (JButton) buttons.get( Integer.valueOf( id ) );
    }
}

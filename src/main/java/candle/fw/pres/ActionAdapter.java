package candle.fw.pres;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * A numbered action of the client, shown by menu items and tool bar buttons; choosing it is
 * passed to its listener.
 */
public class ActionAdapter extends AbstractAction
{
    private final int action;
    private ActionAdapterListener listener;

    public ActionAdapter( ActionAdapterListener listener, int action, ResourceGroup group )
    {
        // The group's text and icon are read once, here. Later changes to the group do not reach
        // the action.
        this( listener, action, group.getText(), group.getIcon() );
    }

    public ActionAdapter( ActionAdapterListener listener, int action, String text )
    {
        this( listener, action, text, null );
    }

    public ActionAdapter( ActionAdapterListener listener, int action, String text, Icon icon )
    {
        super( text, icon );
        this.listener = listener;
        this.action = action;
    }

    /** The object the action is chosen for (set by whoever offers it), or null. */
    public Object getObject()
    {
        // Stored as an action value, so PropertyChangeListeners are told when it changes.
        return getValue( "OBJECT" );
    }

    public void setObject( Object object )
    {
        putValue( "OBJECT", object );
    }

    /** Releases the listener and the object, once the action is offered no more. */
    public void cleanup()
    {
        listener = null;
        // Putting null removes the value from the action's table.
        setObject( null );
    }

    public int getAction()
    {
        return action;
    }

    public void setActionAdapterListener( ActionAdapterListener listener )
    {
        this.listener = listener;
    }

    public void setSelected( boolean selected )
    {
        // SELECTED_KEY is what toggle buttons and check box menu items read to show their state.
        putValue( SELECTED_KEY, Boolean.valueOf( selected ) );
    }

    /** A copy with its own values, for another listener. */
    public Object clone()
    {
        try
        {
            // AbstractAction.clone gives the copy its own key/value table. The listener and the
            // action number are shared with the original.
            return super.clone();
        }
        catch ( CloneNotSupportedException e )
        {
            // AbstractAction implements Cloneable, so this cannot happen.
            throw new IllegalStateException( e );
        }
    }

    public void actionPerformed( ActionEvent e )
    {
        // After cleanup the listener is null and the choice is ignored.
        if ( listener != null )
        {
            listener.actionPerformed( new ActionAdapterEvent( this, action ) );
        }
    }
}

/*
 * Holds a non-floating JToolBar and a list of its actions. Each added action becomes an
 * unfocusable button whose tool tip is the action's name. The button's text is hidden when the
 * action has a small icon. cleanup empties the bar and the list together.
 */
package candle.fw.pres.adapters;

import candle.fw.pres.ActionAdapter;
import candle.fw.pres.PresentationAdapter;
import candle.fw.util.CNPAppContext;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JToolBar;

/** The tool bar of a view: a button for each of its actions (the action's name as tool tip), separators and other components. */
public class ToolBarAdapter extends PresentationAdapter
{
    private final JToolBar toolBar = new JToolBar();
    private final Vector actions = new Vector();

    public ToolBarAdapter()
    {
        toolBar.setFloatable( false );
    }

    public ToolBarAdapter( CNPAppContext context )
    {
        // Sets up the bar first, then binds the application context.
        this();
        bindAppContext( context );
    }

    public Object getComponent()
    {
        return toolBar;
    }

    public void addAction( ActionAdapter action )
    {
        actions.add( action );
        JButton button = toolBar.add( action );
        // The button is made unfocusable, so clicking it leaves keyboard focus where it was.
        button.setFocusable( false );
        button.setToolTipText( (String) action.getValue( ActionAdapter.NAME ) );
        // With an icon only the icon shows. An action without one keeps its text, so the button is
        // not blank.
        button.setHideActionText( action.getValue( ActionAdapter.SMALL_ICON ) != null );
    }

    public Enumeration getActions()
    {
        // Enumerates a copy, so actions added while a caller walks the result do not disturb it.
        return Collections.enumeration( new Vector( actions ) );
    }

    public void addSeparator()
    {
        toolBar.addSeparator();
    }

    /** Adds a separator of the size (null: the default size). */
    public void addSeparator( Dimension size )
    {
        toolBar.addSeparator( size );
    }

    public void addComponent( Component component )
    {
        // Components added here are not kept in actions, so getActions lists only the actions.
        toolBar.add( component );
    }

    public void updateComponentFromState()
    {
    }

    public void updateStateFromComponent()
    {
    }

    public void cleanup()
    {
        toolBar.removeAll();
        // Cleared along with the bar so that getActions matches the emptied tool bar.
        actions.clear();
    }
}

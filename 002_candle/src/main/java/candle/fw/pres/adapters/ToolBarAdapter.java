package candle.fw.pres.adapters;

import candle.fw.pres.ActionAdapter;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JToolBar;

/** A tool bar of actions: a button per action, in the order added. */
public class ToolBarAdapter
{
    private final JToolBar toolBar = new JToolBar();
    private final Vector actions = new Vector();

    public Object getComponent()
    {
        return toolBar;
    }

    public void addAction( ActionAdapter action )
    {
        actions.add( action );
        JButton button = toolBar.add( action );
        button.setFocusable( false );
        button.setToolTipText( (String) action.getValue( ActionAdapter.NAME ) );
        button.setHideActionText( action.getValue( ActionAdapter.SMALL_ICON ) != null );
    }

    public Enumeration getActions()
    {
        return Collections.enumeration( new Vector( actions ) );
    }

    public void cleanup()
    {
        toolBar.removeAll();
        actions.clear();
    }
}

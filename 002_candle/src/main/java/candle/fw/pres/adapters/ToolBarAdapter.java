package candle.fw.pres.adapters;

import candle.fw.pres.ActionAdapter;
import candle.fw.pres.PresentationAdapter;
import candle.fw.util.CNPAppContext;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.JToolBar;

/** The tool bar of a view: a button for each of its actions (the action's name as tool tip), separators and other components. */
public class ToolBarAdapter extends PresentationAdapter
{
    private final JToolBar toolBar = new JToolBar();

    public ToolBarAdapter()
    {
        toolBar.setFloatable( false );
    }

    public ToolBarAdapter( CNPAppContext context )
    {
        this();
        bindAppContext( context );
    }

    public Object getComponent()
    {
        return toolBar;
    }

    public void addAction( ActionAdapter action )
    {
        toolBar.add( action ).setToolTipText( (String) action.getValue( Action.NAME ) );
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
    }
}

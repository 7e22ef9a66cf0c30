package candle.fw.pres.adapters;

import candle.fw.pres.ActionAdapterEvent;
import candle.fw.pres.ActionDispatcher;
import candle.fw.pres.Adapter;
import candle.fw.pres.AdapterInputEvent;
import candle.fw.pres.MenuDefinition;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/** An adapter whose component is a panel; the components and adapters added lay out in it. */
public class PanelAdapter extends Adapter
{
    protected final JPanel panel = new JPanel( new BorderLayout() );

    public Object getComponent()
    {
        return panel;
    }

    /** The panel, which holds the components of the adapters added. */
    public Object getContainerComponent()
    {
        return panel;
    }

    /** Adds a component to the panel, in its center. */
    public void addComponent( Component component )
    {
        // BorderLayout lays out one component per region, so only the last component added here is
        // shown.
        panel.add( component, BorderLayout.CENTER );
    }

    public Object[] getSelections()
    {
        // Always an empty array, never null.
        return new Object[0];
    }

    public void updateComponentFromModel()
    {
    }

    /** Adds the actions of the popup menu (none by default). */
    protected void buildPopup( MenuDefinition menu, ActionDispatcher dispatcher, AdapterInputEvent event )
    {
    }

    /** Shows the popup menu that buildPopup makes for the popup trigger e; its actions come back to actionPerformed. */
    void showPopup( MouseEvent e )
    {
        MenuDefinition menu = new MenuDefinition();
        // Actions picked from the popup go to this adapter's actionPerformed.
        ActionDispatcher dispatcher = new ActionDispatcher()
        {
            public void actionPerformed( ActionAdapterEvent event )
            {
                PanelAdapter.this.actionPerformed( event );
            }
        };
        buildPopup( menu, dispatcher, new AdapterInputEvent( this, e ) );
        javax.swing.JPopupMenu popup = menu.createPopupMenu( dispatcher );
        // A popup with no entries is never shown.
        if ( popup.getComponentCount() > 0 )
            popup.show( e.getComponent(), e.getX(), e.getY() );
    }
}

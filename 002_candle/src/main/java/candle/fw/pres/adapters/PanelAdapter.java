package candle.fw.pres.adapters;

import candle.fw.pres.Adapter;

import java.awt.BorderLayout;
import java.awt.Component;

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
        panel.add( component, BorderLayout.CENTER );
    }

    public Object[] getSelections()
    {
        return new Object[0];
    }

    public void updateComponentFromModel()
    {
    }
}

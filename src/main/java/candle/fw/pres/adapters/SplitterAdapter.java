package candle.fw.pres.adapters;

import candle.fw.pres.PresentationAdapter;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

/** Two adapters side by side (orientation 0) or one above the other (1), in slots 0 and 1. */
public class SplitterAdapter extends PanelAdapter
{
    private final JSplitPane split = new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, new JPanel(), new JPanel() );
    private final PresentationAdapter[] slots = new PresentationAdapter[2];

    public static SplitterAdapter make()
    {
        return new SplitterAdapter();
    }

    public Object getComponent()
    {
        return split;
    }

    public void setOrientation( int orientation )
    {
        // Any orientation other than 0 gives a vertical split.
        split.setOrientation( orientation == 0 ? JSplitPane.HORIZONTAL_SPLIT : JSplitPane.VERTICAL_SPLIT );
    }

    public void setDividerLocation( int location )
    {
        split.setDividerLocation( location );
    }

    /** Whether hiding the tool bars leaves the splitter alone; the client's splitters have no tool bars. */
    public void setIgnoreToolBarToggle( boolean ignore )
    {
    }

    /** Puts adapter into the slot (0 or 1), in place of the one there. */
    public void addAdapter( PresentationAdapter adapter, int slot )
    {
        // The divider is noted before the side changes and set back after, so it stays where the
        // user left it.
        int divider = split.getDividerLocation();
        // A slot other than 0 or 1 throws ArrayIndexOutOfBoundsException here.
        slots[slot] = adapter;
        Component component = (Component) adapter.getLayoutComponent();
        if ( slot == 0 )
            split.setLeftComponent( component );
        else
            split.setRightComponent( component );
        split.setDividerLocation( divider );
        split.revalidate();
        split.repaint();
    }

    /** The adapter in the slot, or null. */
    public PresentationAdapter getAdapter( int slot )
    {
        return slots[slot];
    }

    public void removeAdapter( PresentationAdapter adapter )
    {
        for ( int slot = 0; slot < 2; slot++ )
        {
            // A null adapter never matches, so removing null does nothing.
            if ( slots[slot] == adapter && adapter != null )
            {
                slots[slot] = null;
                int divider = split.getDividerLocation();
                if ( slot == 0 )
                    split.setLeftComponent( new JPanel() );
                else
                    split.setRightComponent( new JPanel() );
                split.setDividerLocation( divider );
            }
        }
    }

    public void layout( boolean repaint )
    {
        split.revalidate();
        if ( repaint )
            split.repaint();
    }

    /** Ends the adapters in the slots. */
    public void cleanup()
    {
        for ( PresentationAdapter adapter : slots )
            if ( adapter != null )
                adapter.end();
    }
}

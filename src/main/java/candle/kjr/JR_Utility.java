package candle.kjr;

import java.awt.Component;
import java.awt.Container;

/** Helpers of the client's Swing components. */
public final class JR_Utility
{
    private JR_Utility()
    {
    }

    /** Enables or disables the component and every component inside it. */
    public static void setEnabled( Component component, boolean enabled )
    {
        // The parent is changed before its children, and the recursion goes down to every depth.
        component.setEnabled( enabled );
        if ( component instanceof Container )
            for ( Component child : ((Container) component).getComponents() )
                setEnabled( child, enabled );
    }
}

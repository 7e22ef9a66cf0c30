package candle.fw.pres;

import candle.fw.model.PropertySet;
import candle.fw.pres.adapters.NavigatorAdapter;
import candle.fw.util.CNPAppContext;

import java.awt.Toolkit;

/**
 * Follows a link to a workspace: the workspace of a navigator item, named by the link's
 * parameters (navigator_id: the item's name, managed_system_name: its managed system).
 */
public final class WorkspaceLinkHelper
{
    private WorkspaceLinkHelper()
    {
    }

    /**
     * Selects the item the parameters name in the navigator of the context's workspace window, so
     * that the window shows its workspace; beeps when there is no such item. The client shows every
     * workspace in its one workspace window, newWindow or not.
     */
    public static void LocateWorkspace( PropertySet parameters, boolean newWindow, CNPAppContext context )
    {
        NavigatorAdapter navigator = CNPClientMgr.getNavigator( context );
        Object id = parameters.getProperty( "navigator_id" );
        Object system = parameters.getProperty( "managed_system_name" );
        // The managed system is tried only when there is no navigator_id or no item matches it.
        // With no navigator nothing is selected, and the beep follows.
        boolean found = navigator != null && (id != null && navigator.selectItem( "-1020", id ) || system != null && navigator.selectItem( "NODE", system ));
        if ( !found )
            Toolkit.getDefaultToolkit().beep();
    }
}

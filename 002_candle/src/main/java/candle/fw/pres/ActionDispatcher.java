package candle.fw.pres;

import candle.fw.pres.dialogs.UserAdministrationDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The actions of one workspace window by number, and what choosing them does: the tools open in
 * CNP windows of their own.
 */
public class ActionDispatcher implements ActionAdapterListener
{
    /** WorkspaceActions.Action.HISTORY_CONFIG opens this applet. */
    private static final int HISTORY_CONFIG = 230;
    private static final String HISTORY_APPLET = "candle.fw.pres.dialogs.HistoryConfiguration";
    /** WorkspaceActions.Action.ADMINISTER_USERS opens the user administration dialog. */
    private static final int ADMINISTER_USERS = 260;

    private final Map actions = new HashMap();

    public void addAction( ActionAdapter action )
    {
        actions.put( Integer.valueOf( action.getAction() ), action );
    }

    /** The action of the number, or null. */
    public ActionAdapter getAction( int action )
    {
        return (ActionAdapter) actions.get( Integer.valueOf( action ) );
    }

    public void actionPerformed( ActionAdapterEvent actionEvent )
    {
        if ( actionEvent.getAction() == HISTORY_CONFIG )
        {
            CNPClientMgr.openCNPWindow( HISTORY_APPLET );
        }
        else if ( actionEvent.getAction() == ADMINISTER_USERS )
        {
            new UserAdministrationDialog( null ).renderComponent();
        }
    }
}

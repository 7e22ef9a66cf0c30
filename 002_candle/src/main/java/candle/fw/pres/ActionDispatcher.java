package candle.fw.pres;

import candle.fw.pres.dialogs.ObjectGroupDialog;
import candle.fw.pres.dialogs.UserAdministrationDialog;

import java.util.ArrayList;
import candle.fw.model.PBasedModel;
import candle.fw.pres.adapters.WorkspaceFrame;
import candle.fw.pres.dialogs.SituationPropertiesDialog;

import java.awt.Container;
import java.util.HashMap;
import java.util.List;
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
    /** WorkspaceActions.Action.SITUATION_EDITOR opens the situation editor on the situations by application. */
    private static final int SITUATION_EDITOR = 250;
    /** WorkspaceActions.Action.ADMINISTER_USERS opens the user administration dialog. */
    private static final int ADMINISTER_USERS = 260;
    /** WorkspaceActions.Action.MSL_EDITOR opens the object group editor (managed system lists). */
    private static final int MSL_EDITOR = 285;
    /** WorkspaceActions.Action.REFRESH_MODEL reads the workspace's models again and shows them. */
    private static final int REFRESH_MODEL = 315;

    private final Map actions = new HashMap();
    private final List listeners = new ArrayList();

    /** Is told of the actions this dispatcher does not carry out itself. */
    public void addListener( ActionAdapterListener listener )
    {
        listeners.add( listener );
    }

    /** Forgets the actions and listeners. */
    public void cleanup()
    {
        actions.clear();
        listeners.clear();
    }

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
        else if ( actionEvent.getAction() == SITUATION_EDITOR )
        {
            WorkspaceFrame frame = WorkspaceFrame.getFirstWorkspaceFrame();
            SituationPropertiesDialog editor = SituationPropertiesDialog.make( (Container) frame.getComponent(), new PBasedModel(),
                    frame.getWorkspace(), true );
            editor.init();
            editor.run();
        }
        else if ( actionEvent.getAction() == ADMINISTER_USERS )
        {
            new UserAdministrationDialog( null ).renderComponent();
        }
        else if ( actionEvent.getAction() == MSL_EDITOR )
        {
            ObjectGroupDialog editor = new ObjectGroupDialog( null );
            editor.setWorkspace( WorkspaceFrame.getFirstWorkspaceFrame().getWorkspace() );
            editor.renderComponent();
        }
        else if ( actionEvent.getAction() == REFRESH_MODEL )
        {
            WorkspaceFrame.getFirstWorkspaceFrame().getWorkspace().refreshModels( 0 );
        }
        else
        {
            for ( Object listener : new ArrayList( listeners ) )
                ((ActionAdapterListener) listener).actionPerformed( actionEvent );
        }
    }
}

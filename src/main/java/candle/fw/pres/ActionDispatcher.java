package candle.fw.pres;

import candle.fw.pres.dialogs.ObjectGroupDialog;
import candle.fw.pres.dialogs.UserAdministrationDialog;

import java.util.ArrayList;
import candle.fw.model.PBasedModel;
import candle.fw.pres.adapters.BrowserAdapter;
import candle.fw.pres.adapters.WorkspaceFrame;
import candle.fw.pres.dialogs.SituationPropertiesDialog;
import candle.fw.pres.WorkspaceActions.Action;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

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
    /** View > Refresh Every: its intervals (seconds) and On Demand, checked one at a time. */
    private static final List REFRESH_EVERY = Arrays.asList( Action.SECS30, Action.SECS60, Action.SECS300, Action.SECS900,
            Action.SECS3600, Action.ON_DEMAND );

    /**
     * Each action number maps to one adapter; adding a second adapter with the same number
     * replaces the first.
     */
    private final Map actions = new HashMap();
    private final List listeners = new ArrayList();
    /** The workspace window whose menus and tool bar offer the actions (set as it opens). */
    WorkspaceFrame frame = null;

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
        // A missing or non-Boolean SELECTED_KEY counts as not selected. Toggle actions read their
        // new state here.
        boolean selected = Boolean.TRUE.equals( ((ActionAdapter) actionEvent.getSource()).getValue( ActionAdapter.SELECTED_KEY ) );
        // The first matching branch handles the action. Only numbers that match no branch reach
        // the listeners.
        if ( actionEvent.getAction() == HISTORY_CONFIG )
        {
            CNPClientMgr.openCNPWindow( HISTORY_APPLET );
        }
        else if ( actionEvent.getAction() == SITUATION_EDITOR )
        {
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
            editor.setWorkspace( frame.getWorkspace() );
            editor.renderComponent();
        }
        else if ( actionEvent.getAction() == REFRESH_MODEL )
        {
            frame.getWorkspace().refreshModels( 0 );
        }
        else if ( actionEvent.getAction() == Action.NEW_WINDOW )
        {
            CNPClientMgr.openCNPWindow( CMWApplet.class.getName() );
        }
        else if ( actionEvent.getAction() == Action.CLOSE_WINDOW )
        {
            Window window = (Window) frame.getComponent();
            // Sends a closing event instead of disposing, so the window's own close handling
            // decides, as if the user had closed it.
            window.dispatchEvent( new WindowEvent( window, WindowEvent.WINDOW_CLOSING ) );
        }
        else if ( actionEvent.getAction() == Action.EXIT_CNP )
        {
            // Disposes every window in the process, not just this one, before the VM exits.
            for ( Window window : Window.getWindows() )
                window.dispose();
            System.exit( 0 );
        }
        else if ( actionEvent.getAction() == Action.PRINT_WORKSPACE )
        {
            Adapter view = frame.getWorkspace().getShownView();
            view.printAdapter( (Component) view.getComponent(), true );
        }
        else if ( actionEvent.getAction() == Action.SHOW_NAVIGATOR )
        {
            // The navigator is hidden and shown through its enclosing scroll pane. That pane's
            // parent must be a JSplitPane, or the cast below fails.
            Component navigator = SwingUtilities.getAncestorOfClass( JScrollPane.class, (Component) frame.getWorkspace().getNavigator().getComponent() );
            show( navigator, selected );
            // Once the navigator is shown again, the divider goes back to the preferred sizes.
            if ( selected )
                ((JSplitPane) navigator.getParent()).resetToPreferredSizes();
        }
        else if ( actionEvent.getAction() == Action.TOOLBAR )
        {
            // The tool bar is the NORTH part of a BorderLayout content pane. Any other layout
            // fails this cast.
            show( ((BorderLayout) frame.getFrameAdapter().getContentPane().getLayout()).getLayoutComponent( BorderLayout.NORTH ), selected );
        }
        else if ( actionEvent.getAction() == Action.SPLIT_PANE_TOOLBAR )
        {
            for ( Object view : frame.getWorkspace().getViews() )
                if ( view instanceof BrowserAdapter )
                    show( ((BrowserAdapter) view).buildToolBar().getComponent(), selected );
        }
        else if ( actionEvent.getAction() == Action.STATUS_BAR )
        {
            frame.getFrameAdapter().showStatusBar( selected );
        }
        else if ( actionEvent.getAction() == Action.PAUSE_RESUME_AUTO_REFRESH || REFRESH_EVERY.contains( actionEvent.getAction() ) )
        {
            refreshEvery( actionEvent.getAction() );
        }
        else
        {
            // Works on a copy, so a listener may add or remove listeners during the loop without a
            // ConcurrentModificationException.
            for ( Object listener : new ArrayList( listeners ) )
                ((ActionAdapterListener) listener).actionPerformed( actionEvent );
        }
    }

    /** Shows or hides a part of the window, and lays the window out again. */
    private void show( Object part, boolean visible )
    {
        ((Component) part).setVisible( visible );
        ((Window) frame.getComponent()).validate();
    }

    /**
     * Refresh Every: the window's workspace is read again every interval chosen, or only on Refresh
     * (On Demand); Pause Refresh, offered while an interval is set, stops that and starts it again.
     */
    private void refreshEvery( int action )
    {
        Timer refresher = frame.getWorkspace().refresher;
        // Pause flips whatever the timer is doing now. Any interval starts the timer and On Demand
        // stops it.
        boolean run = action == Action.PAUSE_RESUME_AUTO_REFRESH ? !refresher.isRunning() : action != Action.ON_DEMAND;
        if ( action != Action.PAUSE_RESUME_AUTO_REFRESH )
        {
            // Only the chosen entry stays checked, like a radio group.
            for ( Object each : REFRESH_EVERY )
                getAction( (Integer) each ).setSelected( each.equals( action ) );
            // The action's number is taken as seconds: a number of 300 gives 300000 ms for both
            // the first delay and the repeat delay.
            refresher.setInitialDelay( action * 1000 );
            refresher.setDelay( action * 1000 );
        }
        // restart starts the count from now, so a new interval takes effect right away.
        if ( run )
            refresher.restart();
        else
            refresher.stop();
        ActionAdapter pause = getAction( Action.PAUSE_RESUME_AUTO_REFRESH );
        // Under On Demand there is nothing to pause.
        pause.setEnabled( action != Action.ON_DEMAND );
        // The label reads "PAUSE" while the timer runs or under On Demand. It reads "RESUME" only
        // after Pause has stopped an interval.
        pause.putValue( ActionAdapter.NAME, ResString.getString( run || action == Action.ON_DEMAND ? "PAUSE" : "RESUME" ) );
    }
}

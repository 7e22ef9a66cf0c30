package candle.fw.pres;

import candle.fw.model.Authorizer;
import candle.fw.model.PBasedException;
import candle.fw.model.User;
import candle.fw.model.UserManager;
import candle.fw.model.PBasedRequest;
import candle.fw.model.RequestFactory;
import candle.fw.pres.adapters.BrowserAdapter;
import candle.fw.pres.adapters.EventViewObserver;
import candle.fw.pres.adapters.FrameAdapter;
import candle.fw.pres.adapters.JCChartAdapter;
import candle.fw.pres.adapters.NavigatorAdapter;
import candle.fw.pres.adapters.TableViewAdapter;
import candle.fw.pres.adapters.TopologyAdapter;
import candle.fw.pres.adapters.WorkspaceFrame;
import candle.fw.pres.dialogs.HistoryConfigurationDialog;
import candle.fw.pres.dialogs.SituationPropertiesDialog;
import candle.fw.util.CNPAppContext;
import candle.fw.util.CNPAppContextMgr;
import candle.fw.util.CNPGlobalAppContext;
import candle.fw.util.FailedOperationException;

import java.awt.BorderLayout;
import java.net.ConnectException;

import javax.swing.JApplet;

/**
 * A CNP applet: one screen of the client in a CNP window of its own. The applet itself opens the
 * workspace window, with the workspace menus and tool bar (their tools: History Configuration and
 * the situation editor); subclasses are the client's tools.
 * <p>
 * init makes the applet's context and logs the user on (applet parameter "user") when nobody is
 * logged on yet. start authorizes the user (SecurityException when refused), then calls
 * initAppletWorkplace on a thread of its own once the thread that called start has returned from it
 * or waits in it: a subclass's start may wait for its workplace.
 */
public class CMWApplet extends JApplet implements Authorizer, StatusReporter
{
    protected static boolean browserClient = CNPGlobalAppContext.isBrowserClient();
    /**
     * Shared by all applets; only nextAppletID raises it.
     */
    protected static int appletConstructionCount = 0;

    protected int appletID;
    private CNPAppContext appContext = null;

    public CMWApplet()
    {
        appletID = nextAppletID();
    }

    private static synchronized int nextAppletID()
    {
        // Synchronized so applets built on different threads get distinct ids. The first is 1.
        return ++appletConstructionCount;
    }

    public void init()
    {
        appContext = new CNPAppContext( this );
        CNPAppContextMgr.addAppContext( appContext );
        // Logs on only once per client; later applets reuse the current user.
        if ( UserManager.getCurrentUser() == null )
        {
            try
            {
                UserManager.logon( getParameter( "user" ) );
            }
            catch ( PBasedException e )
            {
                // Turned into a SecurityException, so that openCNPWindow tells the user and closes
                // the window.
                throw new SecurityException( e.getMessage() );
            }
        }
    }

    public void start()
    {
        try
        {
            authorize( UserManager.getCurrentUser() );
        }
        catch ( SecurityException e )
        {
            // Passed on unchanged.
            throw e;
        }
        catch ( Exception e )
        {
            // Any other failure to authorize counts as a refusal.
            throw new SecurityException( e.toString() );
        }
        final Thread starter = Thread.currentThread();
        new Thread( () -> {
            try
            {
                // Polls every 10 ms. Only plain WAITING ends the wait early: a start that sleeps
                // or waits with a timeout holds the workplace back until it returns.
                while ( starter.isAlive() && starter.getState() != Thread.State.WAITING )
                    Thread.sleep( 10 );
            }
            catch ( InterruptedException e )
            {
                // When interrupted, the workplace is never opened.
                return;
            }
            // Runs on this thread, not the Swing event thread.
            initAppletWorkplace( appContext, this );
        }, "CNP workplace " + appletID ).start();
    }

    /** Releases the applet's context. */
    public void cleanup()
    {
        CNPAppContextMgr.removeAppContext( appContext );
    }

    public static void cleanupStatic()
    {
        // The next applet built gets id 1 again.
        appletConstructionCount = 0;
    }

    /** The applet authorizes any logged on user; subclasses add their own permissions. */
    public Object authorize( Object subject )
            throws SecurityException, FailedOperationException, ConnectException, PBasedException
    {
        // Any subject that is not a User, including null, is refused.
        if ( !(subject instanceof User) )
        {
            throw new SecurityException( "No user is logged on" );
        }
        return subject;
    }

    /** Opens the workspace window of this applet's context. */
    public void initAppletWorkplace( CNPAppContext context, StatusReporter statusReceiver )
    {
        HistoryConfigurationDialog.addTool();
        SituationPropertiesDialog.addTool();
        WorkspaceActions.addTool( WorkspaceActions.Action.ADMINISTER_USERS, "USER_ADMIN_TOOL" );
        WorkspaceActions.addTool( WorkspaceActions.Action.MSL_EDITOR, "OBJECT_GROUP_TOOL" );
        // A new dispatcher each time, holding this window's actions only.
        ActionDispatcher dispatcher = new ActionDispatcher();
        WorkspaceActions.initBaseActions( dispatcher );
        setJMenuBar( WorkspaceActions.getBaseMenuDefinition().createMenuBar( dispatcher ) );
        FrameAdapter frame = FrameAdapter.make( context );
        // The TOOLBAR action shows and hides the tool bar as the NORTH part of a content pane.
        getContentPane().add( WorkspaceActions.getBaseToolBarDefinition().createToolBar( dispatcher ), BorderLayout.NORTH );
        Workspace workspace = createWorkspace();
        frame.setWorkspace( workspace );
        // The dispatcher needs the frame before any action that uses it can run.
        dispatcher.frame = WorkspaceFrame.register( frame, workspace );
        workspace.render( frame.getClientPane() );
        frame.setTitle( ResString.getString( "WORKSPACE_TITLE" ) );
        frame.updateComponentFromState();
        frame.renderComponent();
    }

    /**
     * The workspace of the physical navigator (the managed systems by monitoring server), with the
     * situation event view (kept current by an event subscription) and the managed system status view,
     * then the views of the home workspace that the server keeps (topology views, a browser view, chart views).
     */
    private static Workspace createWorkspace()
    {
        Workspace workspace = new Workspace();
        try
        {
            workspace.setNavigator( new NavigatorAdapter( "MOPHYSICAL", RequestFactory.makeRequest( "REPORT", 0, "REPORT", "NAVIGATOR" ) ) );
            TableViewAdapter events = new TableViewAdapter( ResString.getString( "EVENTS_VIEW" ), RequestFactory.makeRequest( "REPORT", 0, "REPORT", "EVENTS" ) );
            workspace.addView( events );
            workspace.addView( new TableViewAdapter( ResString.getString( "MS_STATUS_VIEW" ), RequestFactory.makeRequest( "REPORT", 0, "REPORT", "INODESTS" ) ) );
            PBasedRequest subscription = RequestFactory.makeRequest( "EVENT", 0, "SUBSCRIBE", "ISITSTSH" );
            // The observer is set before execute, so events from the subscription have somewhere
            // to go.
            subscription.setObserver( new EventViewObserver( events ) );
            subscription.execute();
            // The view types are registered before the home views, which are of these types, are
            // added.
            TopologyAdapter.registerAdapterType();
            BrowserAdapter.registerAdapterType();
            JCChartAdapter.registerAdapterType();
            workspace.addHomeViews();
        }
        catch ( PBasedException e )
        {
            // Becomes unchecked and escapes initAppletWorkplace on the workplace thread.
            throw new IllegalStateException( e.getMessage(), e );
        }
        return workspace;
    }

    public CNPAppContext getAppContext()
    {
        return appContext;
    }

    public int getAppletID()
    {
        return appletID;
    }
}

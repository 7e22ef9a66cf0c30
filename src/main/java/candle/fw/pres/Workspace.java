package candle.fw.pres;

import candle.fw.model.OperationException;
import candle.fw.model.PBasedException;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PropertyContextPool;
import candle.fw.model.RequestFactory;
import candle.fw.pres.adapters.NavigatorAdapter;

import com.objectspace.jgl.Array;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

/** A workspace: the views shown in a workspace window, beside its navigator. */
public class Workspace
{
    private final List views = new ArrayList();
    private NavigatorAdapter navigator = null;
    private JTabbedPane tabs = null;
    /** Reads the models again at its delay while it runs (View > Refresh Every), until the window is closed. */
    final javax.swing.Timer refresher = new javax.swing.Timer( 0, e ->
    {
        // Once the window is closed the tabs are no longer displayable, so the timer stops itself.
        // It relies on render having set tabs before it first fires.
        if ( tabs.isDisplayable() )
            loadModels();
        else
            this.refresher.stop();
    } );

    public NavigatorAdapter getNavigator()
    {
        return navigator;
    }

    public void setNavigator( NavigatorAdapter navigator )
    {
        this.navigator = navigator;
        navigator.setWorkspace( this );
    }

    /** The values of the symbols the workspace's views use: its navigator's (none without one). */
    public PropertyContextPool getModelContext()
    {
        return navigator == null ? new PropertyContextPool() : navigator.getPropertyPool();
    }

    public void addView( Adapter view )
    {
        views.add( view );
        view.setWorkspace( this );
    }

    public List getViews()
    {
        return views;
    }

    /** The view whose tab is shown. */
    public Adapter getShownView()
    {
        // Tab indexes match view indexes only because render adds one tab per view, in list order.
        // Views added after render have no tab.
        return (Adapter) views.get( tabs.getSelectedIndex() );
    }

    /**
     * Reads the models of the navigator and the views again from the server and shows them, after
     * delay seconds.
     */
    public void refreshModels( int delay )
    {
        // The delay is in seconds; for example, 5 gives 5000 ms. The timer fires once.
        javax.swing.Timer timer = new javax.swing.Timer( delay * 1000, e -> loadModels() );
        timer.setRepeats( false );
        timer.start();
    }

    private void loadModels()
    {
        // The list is copied so the navigator can go first without changing views.
        List all = new ArrayList( views );
        if ( navigator != null )
            all.add( 0, navigator );
        for ( Object view : all )
        {
            try
            {
                ((Adapter) view).getContext().refresh();
            }
            catch ( OperationException failed )
            {
                // A failed refresh is reported and the loop goes on. The view is still updated
                // from the model it already holds.
                JOptionPane.showMessageDialog( null, failed.getMessage(), ResString.getString( "WORKSPACE_TITLE" ), JOptionPane.ERROR_MESSAGE );
            }
            ((Adapter) view).updateComponentFromModel();
        }
    }

    /**
     * Adds the views of the user's home workspace (WORKSPACE request "HOME": view models, each of the
     * type of its adapter type); views of types the client does not know are left out.
     */
    public void addHomeViews() throws PBasedException
    {
        PBasedRequest request = RequestFactory.makeRequest( "WORKSPACE", 0, "HOME", null );
        request.execute();
        Array home = (Array) request.getResult();
        for ( int i = 0; i < home.size(); i++ )
        {
            PBasedModel view = (PBasedModel) home.at( i );
            AdapterType type = AdapterTypeTable.getAdapterType( view.getType() );
            try
            {
                // Views whose type has no adapter type are skipped without an error.
                if ( type != null )
                    addView( type.makeAdapter( view ) );
            }
            catch ( ReflectiveOperationException e )
            {
                // A view whose adapter cannot be built stops the remaining views from being added.
                throw new OperationException( "View " + view.getId() + ": " + e.getCause() );
            }
        }
    }

    /** Lays the navigator (left) and the views (as tabs, right) out in pane. */
    public void render( Container pane )
    {
        tabs = new JTabbedPane();
        for ( Object view : views )
        {
            Adapter adapter = (Adapter) view;
            tabs.addTab( (String) adapter.getProperty( "-1022" ), new JScrollPane( (Component) adapter.getContainerComponent() ) );
        }
        // Render needs a navigator to be set first.
        JSplitPane split = new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, new JScrollPane( (Component) navigator.getComponent() ), tabs );
        // Models are loaded only once every view has its tab, so each one shows its data when
        // first laid out.
        loadModels();
        split.setDividerLocation( 220 );
        pane.add( split, BorderLayout.CENTER );
    }
    /**
     * Asks whether the workspace may be left, saving its changes first if the user wants; answers
     * 2 when the user cancels. The client has no unsaved workspace changes, so it is always left.
     */
    public int handleSwitchWorkspace()
    {
        return 0;
    }
}

package candle.fw.pres;

import candle.fw.model.MutablePBased;
import candle.fw.model.PBased;
import candle.fw.util.AppContextBindable;
import candle.fw.util.CNPAppContext;

import java.awt.Component;

/**
 * Base of the adapters between the client's model and its Swing components. An adapter belongs to
 * a CNP applet context and may belong to a workspace.
 */
public abstract class PresentationAdapter implements AppContextBindable
{
    private static int adapterCount = 0;

    protected final int adapterID = nextID();
    protected CNPAppContext appContext = null;
    /** The saved settings of the adapter (location, size ...), or null. */
    protected MutablePBased state = null;
    private Workspace workspace = null;
    /** The context that gives the adapter its model, or null. */
    protected Context context = null;

    private static synchronized int nextID()
    {
        return ++adapterCount;
    }

    public boolean bindAppContext( CNPAppContext newAppContext )
    {
        appContext = newAppContext;
        return true;
    }

    public boolean detachAppContext( CNPAppContext defaultAppContext )
    {
        appContext = defaultAppContext;
        return true;
    }

    public boolean updateAppContext( CNPAppContext newAppContext )
    {
        appContext = newAppContext;
        return true;
    }

    public CNPAppContext getAppContext()
    {
        return appContext;
    }

    public Context getContext()
    {
        return context;
    }

    public void setContext( Context context )
    {
        this.context = context;
    }

    /** A property of the adapter's saved settings (for example "-1022", its name), or null. */
    public Object getProperty( String name )
    {
        return state == null ? null : state.getProperty( name );
    }

    public PBased getState()
    {
        return state;
    }

    public Workspace getWorkspace()
    {
        return workspace;
    }

    public void setWorkspace( Workspace workspace )
    {
        this.workspace = workspace;
    }

    /** Lays the adapter's container out again, repainting it when asked. */
    public void layout( boolean repaint )
    {
        Component container = (Component) getContainerComponent();
        if ( container != null )
        {
            container.validate();
            if ( repaint )
                container.repaint();
        }
    }

    /** Ends the adapter's session. */
    public void end()
    {
        cleanup();
    }

    /** Releases what the adapter holds. */
    public void cleanup()
    {
    }

    public abstract void renderComponent();

    public abstract Object getComponent();

    public abstract Object getContainerComponent();

    public abstract void updateComponentFromState();

    public abstract void updateStateFromComponent();

    public abstract void registerComponentListeners();
}

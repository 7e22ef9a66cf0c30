package candle.fw.pres;

import candle.fw.model.MutablePBased;
import candle.fw.model.PBased;
import candle.fw.util.AppContextBindable;
import candle.fw.util.CNPAppContext;

import candle.fw.model.ModelEvent;
import candle.fw.model.ModelSelectListener;
import candle.fw.model.PropertySet;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * Base of the adapters between the client's model and its Swing components. An adapter belongs to
 * a CNP applet context and may belong to a workspace.
 */
public abstract class PresentationAdapter implements AppContextBindable
{
    /**
     * Shared by every adapter in the class loader; only nextID reads or changes it.
     */
    private static int adapterCount = 0;

    /**
     * Set once per instance from nextID, so ids start at 1 and rise with each adapter made. Trace
     * messages use it to tell adapters apart.
     */
    public final int adapterID = nextID();
    protected CNPAppContext appContext = null;
    /** The saved settings of the adapter (location, size ...), or null. */
    protected MutablePBased state = null;
    private Workspace workspace = null;
    /**
     * Child adapters in the order they were added. The list keeps duplicates, since addAdapter
     * does not check.
     */
    private final List adapters = new ArrayList();
    private Adapter clientAdapter = null;
    private Object layoutConstraints = null;
    private boolean splittable = true;
    private boolean navigator = false;
    protected Object model = null;
    private final List selectListeners = new ArrayList();
    /** The context that gives the adapter its model, or null. */
    protected Context context = null;
    /** Where the view hands on the mouse and key events of its component (its container's popup menu), or null. */
    protected MouseListener mouseListener = null;
    protected KeyListener keyListener = null;

    /**
     * Synchronized on the class so adapters built on different threads never get the same id.
     */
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
        // Only reads; unlike getProperty(name, defaultValue) it does not create empty settings.
        return state == null ? null : state.getProperty( name );
    }

    /** Sets a property of the adapter's settings. */
    public void putProperty( String name, Object value )
    {
        // Settings are made on the first put, so an adapter that never stores anything keeps null
        // state.
        if ( state == null )
            state = new PropertySet();
        state.putProperty( name, value );
    }

    /** The adapters this one holds (as a container holds its components), in order. */
    public Enumeration getAdapters()
    {
        // Enumerates a copy, so the caller may add or remove adapters while enumerating without a
        // ConcurrentModificationException.
        return Collections.enumeration( new ArrayList( adapters ) );
    }

    /**
     * Adds adapter as a child: its layout component goes into this adapter's container component
     * with its layout constraints.
     */
    public void addAdapter( PresentationAdapter adapter )
    {
        adapters.add( adapter );
        // The child records its holder only when this is an Adapter; otherwise its holder is
        // cleared to null.
        adapter.clientAdapter = this instanceof Adapter ? (Adapter) this : null;
        Object container = getContainerComponent();
        Object component = adapter.getLayoutComponent();
        // Only AWT components are laid out; any other component object is kept in the list but
        // placed nowhere.
        if ( container instanceof Container && component instanceof Component )
            ((Container) container).add( (Component) component, adapter.getLayoutConstraints() );
    }

    public void removeAdapter( PresentationAdapter adapter )
    {
        // A null or unlisted adapter changes nothing, so removing the same adapter a second time
        // does nothing.
        if ( adapter == null || !adapters.remove( adapter ) )
            return;
        adapter.clientAdapter = null;
        Object container = getContainerComponent();
        Object component = adapter.getLayoutComponent();
        if ( container instanceof Container && component instanceof Component )
            ((Container) container).remove( (Component) component );
    }

    /** Removes every child adapter and ends it. */
    public void removeAndEndAllAdapters()
    {
        // Walks a copy because removeAdapter shrinks the list. Each child is taken out of the
        // container before it ends.
        for ( Object a : new ArrayList( adapters ) )
        {
            removeAdapter( (PresentationAdapter) a );
            ((PresentationAdapter) a).end();
        }
    }

    /** The adapter that holds this one, or null. */
    public Adapter getClientAdapter()
    {
        return clientAdapter;
    }

    /** Removes the adapter's edit adapter; an adapter without one has nothing to remove. */
    public void removeEditAdapter()
    {
    }

    /** The component that is laid out in the holder's container (the component itself by default). */
    public Object getLayoutComponent()
    {
        return getComponent();
    }

    public Object getLayoutConstraints()
    {
        return layoutConstraints;
    }

    public void setLayoutConstraints( Object constraints )
    {
        layoutConstraints = constraints;
    }

    /** Whether the adapter may be split off into a splitter of its own. */
    public void setSplittable( boolean splittable )
    {
        this.splittable = splittable;
    }

    public boolean isSplittable()
    {
        return splittable;
    }

    /** Whether the adapter navigates (its selections choose what other adapters show). */
    public void setNavigator( boolean navigator )
    {
        this.navigator = navigator;
    }

    public boolean isNavigator()
    {
        return navigator;
    }

    public Object getModel()
    {
        return model;
    }

    public void setModel( Object model )
    {
        this.model = model;
    }

    /** Shows the model again; adapters that show a model do so. */
    public void updateComponentFromModel()
    {
    }

    /** Takes what the user changed in the component into the model; adapters that edit do so. */
    public void updateModelFromComponent()
    {
    }

    public void addModelSelectListener( ModelSelectListener listener )
    {
        // A listener added twice is kept once, so it hears each selection once.
        if ( !selectListeners.contains( listener ) )
            selectListeners.add( listener );
    }

    public void removeModelSelectListener( ModelSelectListener listener )
    {
        selectListeners.remove( listener );
    }

    /** Tells the listeners that model was selected (opened when open is true). */
    protected void fireModelSelected( Object model, boolean open )
    {
        ModelEvent event = new ModelEvent( this, model );
        // Walks a copy, so a listener may remove itself or others while being told.
        for ( Object l : new ArrayList( selectListeners ) )
        {
            if ( open )
                ((ModelSelectListener) l).modelOpened( event );
            else
                ((ModelSelectListener) l).modelSelected( event );
        }
    }

    /** Removes the listeners the adapter set on its component. */
    public void deregisterComponentListeners()
    {
    }

    /** Repaints the adapter's component. */
    public void repaintComponent()
    {
        Object component = getComponent();
        if ( component instanceof Component )
            ((Component) component).repaint();
    }

    /** The adapter's settings; an adapter given none starts with empty ones. */
    public MutablePBased getState()
    {
        // Created on demand so the method never returns null.
        if ( state == null )
            state = new PropertySet();
        return state;
    }

    /** Takes the adapter's saved settings (a MutablePBased); with null it keeps its own. */
    public void initialize( Object settings ) throws Exception
    {
        // Anything else, null included, leaves the current settings in place.
        if ( settings instanceof MutablePBased )
            state = (MutablePBased) settings;
    }

    /** A property of the adapter's settings, or defaultValue when it is not set. */
    public Object getProperty( String name, Object defaultValue )
    {
        return getState().getProperty( name, defaultValue );
    }

    /**
     * The value of an expression of the view: a symbol ($name$) of the workspace's model context,
     * or the text itself when it is no symbol the context knows.
     */
    public String resolveExpression( String expression )
    {
        // Without a workspace the expression comes back unchanged. A symbol the context evaluates
        // to null also comes back unchanged.
        Object value = getWorkspace() == null ? null : getWorkspace().getModelContext().evaluate( expression );
        return value == null ? expression : value.toString();
    }

    /** Gives the component its accessible name and description. */
    public void setAccessibilityInfo( Component component, String name, String description )
    {
        component.getAccessibleContext().setAccessibleName( name );
        component.getAccessibleContext().setAccessibleDescription( description );
    }

    /** The actions every view offers: 1014 prints the view, asking for the printer first. */
    public void actionPerformed( ActionAdapterEvent event )
    {
        // Any other action number is ignored here.
        if ( event.getAction() == 1014 )
            printAdapter( (Component) getComponent(), true );
    }

    /** Prints the picture of the component on one page; showDialog asks for the printer first. */
    public void printAdapter( final Component c, boolean showDialog )
    {
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable( ( g, format, page ) -> {
            // Page numbers start at 0, so only the first page exists. Whatever one page cannot
            // hold is cut off, not carried over.
            if ( page > 0 )
                return Printable.NO_SUCH_PAGE;
            // Shifts the origin past the printer margins; the casts drop fractions, so 72.5 points
            // becomes 72.
            g.translate( (int) format.getImageableX(), (int) format.getImageableY() );
            c.printAll( g );
            return Printable.PAGE_EXISTS;
        } );
        try
        {
            // Cancelling the dialog prints nothing; without the dialog the job prints to its
            // current printer.
            if ( !showDialog || job.printDialog() )
                job.print();
        }
        catch ( PrinterException e )
        {
            // Print failures reach the user as a message dialog and are not thrown.
            javax.swing.JOptionPane.showMessageDialog( c, e.getMessage() );
        }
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
        // The container must be an AWT Component or null; any other object fails this cast.
        Component container = (Component) getContainerComponent();
        if ( container != null )
        {
            // Layout comes before repaint so the repaint shows the new positions.
            container.validate();
            if ( repaint )
                container.repaint();
        }
    }

    /** Ends the adapter's session. */
    public void end()
    {
        // Subclasses that override cleanup have it run by end as well.
        cleanup();
    }

    /** Releases what the adapter holds. */
    public void cleanup()
    {
    }

    /** Shows the adapter's component; an adapter whose component shows itself does nothing. */
    public void renderComponent()
    {
    }

    public abstract Object getComponent();

    /** The component that holds the adapter's component where it is laid out: the component itself. */
    public Object getContainerComponent()
    {
        return getComponent();
    }

    public abstract void updateComponentFromState();

    public abstract void updateStateFromComponent();

    /** Sets the listeners the adapter needs on its component. */
    public void registerComponentListeners()
    {
    }
}

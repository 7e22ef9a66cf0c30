package candle.fw.model;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * A model object of the client: a node of a navigator or view, an event, a managed system, a view,
 * a workspace, an adapter type ...: an id and a type, and the object's properties. A model made
 * with a name, type and display name holds them as its properties "-1020", "-1021" and "-1022".
 * Listeners are told of each property that is added, changed or removed.
 */
public class PBasedModel extends PropertySet implements Cloneable
{
    /** Told of the changes of a model's properties; the event's "-15030" names the property. */
    public interface Listener
    {
        void propertyAdded( PBasedEvent e );

        void propertyChanged( PBasedEvent e );

        void propertyRemoved( PBasedEvent e );
    }

    private String id;
    private String type;
    private List listeners = null;
    private boolean suspended = false;

    public PBasedModel()
    {
    }

    public PBasedModel( String type )
    {
        this.type = type;
    }

    public PBasedModel( String id, String type )
    {
        this.id = id;
        this.type = type;
    }

    /** A model of the name ("-1020"), type ("-1021") and display name ("-1022"). */
    public PBasedModel( Object name, String type, String displayName )
    {
        // The id is the name's text, e.g. an Integer 5 gives id "5", while "-1020" keeps the
        // object itself.
        this( name == null ? null : name.toString(), type );
        putProperty( "-1020", name );
        putProperty( "-1021", type );
        putProperty( "-1022", displayName );
    }

    /** A model holding the properties of source. */
    public PBasedModel( PBased source )
    {
        for ( Enumeration names = source.propertyNames(); names.hasMoreElements(); )
        {
            String name = (String) names.nextElement();
            putProperty( name, source.getProperty( name ) );
        }
    }

    public String getId()
    {
        return id;
    }

    public String getType()
    {
        return type;
    }

    public void putProperty( String name, Object value )
    {
        // A null value is never stored: it removes the property, and listeners hear "removed", not
        // "changed".
        if ( value == null )
        {
            removeProperty( name );
            return;
        }
        boolean had = containsProperty( name );
        super.putProperty( name, value );
        // Fired after the value is stored, so listeners read the new value.
        fire( had ? 1 : 0, name );
    }

    public void removeProperty( String name )
    {
        // Only a property that is present is removed and reported; removing an absent one is
        // silent.
        if ( containsProperty( name ) )
        {
            super.putProperty( name, null );
            fire( 2, name );
        }
    }

    public synchronized void addPBasedListener( Listener listener )
    {
        if ( listeners == null )
            listeners = new ArrayList();
        if ( !listeners.contains( listener ) )
            listeners.add( listener );
        // Adding any listener also lifts a suspension.
        suspended = false;
    }

    public synchronized void removePBasedListener( Listener listener )
    {
        if ( listeners != null )
            listeners.remove( listener );
    }

    /** Listeners are told nothing more until one is added again. */
    public void suspendListenerNotification()
    {
        suspended = true;
    }

    /** kind: 0 added, 1 changed, 2 removed. */
    private void fire( int kind, String name )
    {
        // Checked before the event is built, so a model nobody listens to makes no events.
        if ( listeners == null || suspended )
            return;
        PBasedEvent event = new PBasedEvent( this, name );
        Object[] all;
        synchronized ( this )
        {
            // Listeners are copied under the lock and called outside it, so a listener may add or
            // remove listeners without disturbing this round.
            all = listeners.toArray();
        }
        for ( Object l : all )
        {
            Listener listener = (Listener) l;
            if ( kind == 0 )
                listener.propertyAdded( event );
            else if ( kind == 1 )
                listener.propertyChanged( event );
            else
                listener.propertyRemoved( event );
        }
    }

    /** A model of the same class with the same id, type and properties (the values are shared). */
    public Object clone()
    {
        try
        {
            // Every subclass needs a no-argument constructor; one without it makes clone throw
            // IllegalStateException.
            PBasedModel copy = (PBasedModel) getClass().getDeclaredConstructor().newInstance();
            copy.id = id;
            copy.type = type;
            for ( Enumeration names = propertyNames(); names.hasMoreElements(); )
            {
                String name = (String) names.nextElement();
                // The copy has no listeners yet, so copying its properties fires nothing.
                copy.putProperty( name, getProperty( name ) );
            }
            return copy;
        }
        catch ( ReflectiveOperationException e )
        {
            throw new IllegalStateException( e );
        }
    }
}

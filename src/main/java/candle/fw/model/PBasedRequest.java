package candle.fw.model;

import portalserver.PortalServer;

import java.util.Enumeration;

/**
 * One request to the portal server; execute sends it, getResult answers what came back. A request
 * with an observer is a subscription: the server keeps it and hands each later result to the
 * observer (completed).
 */
public class PBasedRequest implements Operation
{
    private final String type;
    private final int op;
    private final String qualifier;
    private final String id;
    private PBased parms;
    private Object result = null;
    /**
     * Rows are not limited until setPullSize is called.
     */
    private int pullSize = Integer.MAX_VALUE;
    private OperationObserver observer = null;
    /** Constraints kept apart from the object the request writes (setObject). */
    private final PropertySet constraints = new PropertySet();

    PBasedRequest( String type, int op, String qualifier, String id, PBased parms )
    {
        this.type = type;
        this.op = op;
        this.qualifier = qualifier;
        this.id = id;
        this.parms = parms;
    }

    public void execute() throws OperationException
    {
        if ( observer != null )
        {
            // A subscription only registers type and qualifier; result stays as it was until
            // completed is called.
            PortalServer.subscribe( type, qualifier, this );
            return;
        }
        // The constraint overload is used only when a constraint was put.
        result = constraints.isEmpty() ? PortalServer.execute( type, op, qualifier, id, parms )
                : PortalServer.execute( type, op, qualifier, id, parms, constraints );
        if ( result instanceof PBasedTable )
        {
            PBasedTable table = (PBasedTable) result;
            // Rows past pullSize are dropped from the end, e.g. a pullSize of 100 with 250 rows
            // keeps rows 0 to 99.
            while ( table.size() > pullSize )
                table.remove( table.size() - 1 );
        }
    }

    /** Adds the constraints (the names and values the server selects by) to the request's parameters. */
    public void addConstraints( PropertySet constraints )
    {
        PropertySet all = new PropertySet();
        // The parameters go first and the constraints after, so a constraint of the same name
        // wins. The result is a new set, so the earlier parameter object is left unchanged.
        for ( PBased from : new PBased[] { parms, constraints } )
        {
            for ( Enumeration names = from == null ? null : from.propertyNames(); names != null && names.hasMoreElements(); )
            {
                String name = (String) names.nextElement();
                all.putProperty( name, from.getProperty( name ) );
            }
        }
        parms = all;
    }

    /** Sets a constraint the server selects or writes by, apart from the request's object. */
    public void putConstraint( String name, Object value )
    {
        constraints.putProperty( name, value );
    }

    public void putConstraint( String name, int value )
    {
        constraints.putProperty( name, Integer.valueOf( value ) );
    }

    public void removeConstraint( String name )
    {
        constraints.removeProperty( name );
    }

    public String toString()
    {
        return type + " " + op + " " + qualifier + " " + id + " " + parms + " " + constraints;
    }

    /** The most rows a table result may hold. */
    public void setPullSize( int rows )
    {
        pullSize = rows;
    }

    /** The object the request writes (its properties are the request's parameters). */
    public void setObject( PBased object )
    {
        // This replaces any parameters merged in by addConstraints.
        parms = object;
    }

    /** Makes the request a subscription whose results go to observer. */
    public void setObserver( OperationObserver observer )
    {
        this.observer = observer;
    }

    /** The server's answer to a subscription: kept as the result and handed to the observer. */
    public void completed( Object result )
    {
        this.result = result;
        // Needs an observer; on a request without one this throws NullPointerException.
        observer.operationCompleted( this );
    }

    public Object getResult()
    {
        return result;
    }
}

package candle.fw.model;

import candle.fw.util.FailedOperationException;

import com.objectspace.jgl.Pair;

/**
 * Reads and writes managed system lists (named groups of managed systems, MSL requests) at the
 * server. A failed request throws FailedOperationException.
 */
public final class ManagedSystemListHelper
{
    private ManagedSystemListHelper()
    {
    }

    /**
     * op is 0 to read, 1 to write and 2 to remove in the calls below. A PBasedException becomes an
     * unchecked FailedOperationException that keeps only its message.
     */
    private static Object request( int op, String qualifier, String id, PropertySet parms )
    {
        try
        {
            PBasedRequest request = RequestFactory.makeRequest( "MSL", op, qualifier, id, parms );
            request.execute();
            return request.getResult();
        }
        catch ( PBasedException e )
        {
            throw new FailedOperationException( e.getMessage() );
        }
    }

    /**
     * The managed system list of the name: a model whose "-1022" is its name shown and "-1043" an
     * Array of its members (each a PropertySet with the member's name as "-1020"); null when no
     * list has the name.
     */
    public static PBased GetManagedSystemList( String name )
    {
        return (PBased) request( 0, "MSL", name, null );
    }

    /**
     * The lists ("-16602": "NODELIST") or the managed systems ("-16601": "-1043") of the affinity
     * (every one for null), each a summary: "-1020" its name, "-1022" its name shown, "-1032" its
     * affinity.
     */
    public static PBased GetManagedSystemLists( String kind, String affinity )
    {
        return GetManagedSystemLists( kind, affinity, false, null, null );
    }

    /**
     * As GetManagedSystemLists(kind, affinity), the summaries with their details when detail is
     * true, of the objects of type (any for null) that meet the constraint (name, value).
     */
    public static PBased GetManagedSystemLists( String kind, String affinity, boolean detail, String type, Pair constraint )
    {
        PropertySet parms = new PropertySet();
        parms.putProperty( "DETAIL", Boolean.valueOf( detail ) );
        // A null type leaves "-1021" out of the request, which asks for any type.
        parms.putProperty( "-1021", type );
        if ( constraint != null )
            parms.putProperty( (String) constraint.first, constraint.second == null ? "" : constraint.second );
        return (PBased) request( 0, kind, affinity == null ? "" : affinity, parms );
    }

    /** Writes the list of the name: its members ("-1043"), its affinity ("-1032"); answers whether it was written. */
    public static boolean PutManagedSystemList( String name, PropertySet summary )
    {
        request( 1, "MSL", name, summary );
        // request throws on failure, so this never answers false.
        return true;
    }

    /** Removes the list of the name; answers whether it was removed. */
    public static boolean RemoveManagedSystemList( String name )
    {
        // As with PutManagedSystemList, the answer is true or an exception is thrown.
        request( 2, "MSL", name, null );
        return true;
    }
}

package candle.fw.model;

import candle.fw.util.FailedOperationException;

/**
 * The expression overrides of situations, kept by the server per situation and node (SITUATION
 * requests with the qualifier "OVERRIDE": op 0 reads, 1 writes, 2 removes, 7 enables and 8 disables
 * a situation's overrides).
 */
public final class SituationOverrideHelper
{
    private SituationOverrideHelper()
    {
    }

    private static Object send( int op, String situation, String node, PBased object ) throws PBasedException
    {
        // The situation goes as the request's id. The node constraint is added only when node is
        // given.
        PBasedRequest request = RequestFactory.makeRequest( "SITUATION", op, "OVERRIDE", situation );
        if ( node != null )
            request.putConstraint( "NODE", node );
        if ( object != null )
            request.setObject( object );
        request.execute();
        return request.getResult();
    }

    public static boolean enableSituationOverride( String situation )
    {
        return change( 7, situation, null );
    }

    public static boolean disableSituationOverride( String situation )
    {
        return change( 8, situation, null );
    }

    /** Removes the situation's override of the node, or all its overrides when node is null. */
    public static boolean removeSituationOverride( String situation, String node )
    {
        return change( 2, situation, node );
    }

    private static boolean change( int op, String situation, String node )
    {
        try
        {
            send( op, situation, node, null );
            // The cached definition and lists are dropped only after success, so the next read
            // gets the changed situation.
            SituationHelper.RemoveFromCache( situation );
            return true;
        }
        catch ( PBasedException e )
        {
            // A failure is reported only as false, and the cache is left as it was.
            return false;
        }
    }

    /** The override of the situation for the node (an empty set when there is none). */
    public static PropertySet restoreSituationOverride( String situation, String node )
    {
        try
        {
            PropertySet override = (PropertySet) send( 0, situation, node, null );
            // Never returns null.
            return override == null ? new PropertySet() : override;
        }
        catch ( PBasedException e )
        {
            throw new FailedOperationException( e.getMessage() );
        }
    }

    /** Writes the override (id, its groups "-17047" with their calendars) of the situation for the node. */
    public static void saveSituationOverride( String situation, String node, String id, PropertySet override )
    {
        try
        {
            // Changes the caller's set: "-1020" is set to id before the request is sent. It stays
            // set even if the request fails.
            override.putProperty( "-1020", id );
            send( 1, situation, node, override );
            SituationHelper.RemoveFromCache( situation );
        }
        catch ( PBasedException e )
        {
            throw new FailedOperationException( e.getMessage() );
        }
    }
}

package candle.fw.model;

import candle.fw.util.FailedOperationException;

import com.objectspace.jgl.Array;

import java.util.Enumeration;

/** The distributions of objects (situations) to managed systems, as the server keeps them. */
public final class ObjectGroupManager
{
    /**
     * Only static lookups are offered, so no instance is ever made.
     */
    private ObjectGroupManager()
    {
    }

    /**
     * The managed systems the object of the type is distributed to, each a MANAGED_SYSTEM model
     * assigned directly (SITUATION request op 0 with "-2031" 3, answering their names).
     */
    public static Array getDistributionsForObject( String name, String type, Object filter, boolean knowsDistribution )
    {
        Array distribution = new Array();
        try
        {
            PBasedRequest request = RequestFactory.makeRequest( type, 0, "", name );
            // This goes as a constraint, apart from the request's parameters, so the server gets
            // it through the constraint form of execute.
            request.putConstraint( "-2031", 3 );
            request.execute();
            Array names = (Array) request.getResult();
            // A null result gives an empty array, not a failure.
            for ( Enumeration e = names == null ? null : names.elements(); e != null && e.hasMoreElements(); )
            {
                PBasedModel member = new PBasedModel( e.nextElement(), "MANAGED_SYSTEM", "" );
                member.putProperty( "IS_DIRECT", Boolean.TRUE );
                member.putProperty( "IS_INDIRECT", Boolean.FALSE );
                distribution.add( member );
            }
        }
        catch ( PBasedException e )
        {
            // The failure reaches the caller unchecked, carrying only the message text.
            throw new FailedOperationException( e.getMessage() );
        }
        return distribution;
    }

    /**
     * The object groups of groupType (managed system lists for MANAGED_SYSTEM) that hold the object
     * of the name as a member; objectType is the object's type (a list itself is an OBJECT_GROUP).
     */
    public static Array getObjectGroupsForObject( String name, String objectType, String groupType )
    {
        Array groups = new Array();
        PBased lists = ManagedSystemListHelper.GetManagedSystemLists( "-16602", null );
        // The summary must hold an Array under "NODELIST"; without one this throws.
        for ( Enumeration e = ((Array) lists.getProperty( "NODELIST" )).elements(); e.hasMoreElements(); )
        {
            PBased summary = (PBased) e.nextElement();
            // Each list is fetched whole by its name to read its members; a list that comes back
            // null is skipped.
            PBased list = ManagedSystemListHelper.GetManagedSystemList( (String) summary.getProperty( "-1020" ) );
            for ( Enumeration m = list == null ? null : ((Array) list.getProperty( "-1043" )).elements(); m != null && m.hasMoreElements(); )
                if ( name.equals( ((PBased) m.nextElement()).getProperty( "-1020" ) ) )
                {
                    groups.add( new ObjectGroup( (String) summary.getProperty( "-1020" ), groupType, (String) summary.getProperty( "-1022" ) ) );
                    // A list is added once, even when the name appears in it more than once.
                    break;
                }
        }
        return groups;
    }
}

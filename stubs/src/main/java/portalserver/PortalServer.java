// Stand-in for the portal server that the monitoring client's requests go to: an in-process server
// that keeps the objects the screens read and write. It is not the real server; it serves the
// request types below from the state it holds while the client runs.
package portalserver;

import candle.fw.model.OperationException;
import candle.fw.model.PBased;
import candle.fw.model.PBasedRequest;
import candle.fw.model.PropertySet;

import com.objectspace.jgl.Array;

/**
 * Serves USER (op 0 "LOGON": log a user on, answering the user's permissions as "PERMISSIONS" and the
 * applications the user may work with as "APPLICATIONS" (all), or
 * null for an unknown user; others see UserRequests), HISTORY requests (see HistoryRequests),
 * REPORT and MSL requests (ManagedSystemRequests; the report "EVENTS" EventRequests), EVENTRESULTI
 * requests and EVENT subscriptions (EventRequests), SITUATION requests (SituationRequests),
 * APPLICATION and ATTRIBUTE requests (CatalogRequests), the calendar reports (CalendarRequests), the
 * Linux_CPU data of the charts (ChartDataRequests), TOPOLOGYVIEW requests (TopologyRequests) and
 * WORKSPACE requests (WorkspaceRequests).
 */
public final class PortalServer
{
    /** The users and their permissions. */
    private static final String[][] USERS = {
        { "SYSADMIN", "KFW/HISTORY/*/CONFIGURE", "KFW/SITUATION/*/VIEW", "KFW/USER/*/VIEW",
          "KFW/QUERY/*/MODIFY", "KFW/MANSYSTEM/*/VIEW", "KFW/POLICY/*/VIEW", "KFW/EVENT/*/MODIFY", "KFW/USER/*/MODIFY" },
        { "OPERATOR", "KFW/SITUATION/*/VIEW" },
    };

    private PortalServer()
    {
    }

    public static boolean supports( String type )
    {
        return type.equals( "USER" ) || type.equals( "HISTORY" ) || type.equals( "REPORT" ) || type.equals( "MSL" )
                || type.equals( "EVENTRESULTI" ) || type.equals( "EVENT" ) || type.equals( "SITUATION" )
                || type.equals( "APPLICATION" ) || type.equals( "ATTRIBUTE" ) || type.equals( "TOPOLOGYVIEW" )
                || type.equals( "WORKSPACE" );
    }

    /** Keeps a subscription: later results of its type are handed to it. */
    public static synchronized void subscribe( String type, String qualifier, PBasedRequest request )
    {
        EventRequests.subscribe( request );
    }

    public static synchronized Object execute( String type, int op, String qualifier, String id, PBased parms )
            throws OperationException
    {
        return execute( type, op, qualifier, id, parms, new PropertySet() );
    }

    /** A request with constraints apart from its object (parms); SITUATION requests use them. */
    public static synchronized Object execute( String type, int op, String qualifier, String id, PBased parms,
            PBased constraints ) throws OperationException
    {
        if ( type.equals( "SITUATION" ) )
        {
            return SituationRequests.execute( op, qualifier, id, parms, constraints );
        }
        if ( type.equals( "APPLICATION" ) || type.equals( "ATTRIBUTE" ) )
        {
            return CatalogRequests.execute( type, qualifier, id );
        }
        if ( type.equals( "REPORT" ) && ChartDataRequests.serves( id ) )
        {
            return ChartDataRequests.execute( parms );
        }
        if ( type.equals( "REPORT" ) && CalendarRequests.serves( id ) )
        {
            return CalendarRequests.execute( id, parms );
        }
        if ( type.equals( "HISTORY" ) )
        {
            return HistoryRequests.execute( op, qualifier, parms );
        }
        if ( type.equals( "EVENTRESULTI" ) || type.equals( "REPORT" ) && "EVENTS".equals( id ) )
        {
            return EventRequests.execute( type, parms );
        }
        if ( type.equals( "MSL" ) )
        {
            return ManagedSystemRequests.lists( op, qualifier, id, parms );
        }
        if ( type.equals( "REPORT" ) )
        {
            return ManagedSystemRequests.execute( type, id, parms );
        }
        if ( type.equals( "TOPOLOGYVIEW" ) )
            return TopologyRequests.execute( op, qualifier, id );
        if ( type.equals( "WORKSPACE" ) )
            return WorkspaceRequests.execute( op, qualifier );
        if ( !qualifier.equals( "LOGON" ) )
        {
            return UserRequests.execute( op, qualifier, id, parms );
        }
        for ( String[] user : USERS )
        {
            if ( op == 0 && user[0].equalsIgnoreCase( id ) )
            {
                PropertySet answer = new PropertySet();
                Array permissions = new Array();
                for ( int i = 1; i < user.length; i++ )
                {
                    permissions.add( user[i] );
                }
                answer.putProperty( "PERMISSIONS", permissions );
                answer.putProperty( "APPLICATIONS", new Array( new Object[] { SituationRequests.ALL } ) );
                return answer;
            }
        }
        return null;
    }
}

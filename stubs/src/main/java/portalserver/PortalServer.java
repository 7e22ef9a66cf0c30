// Stand-in for the portal server that the monitoring client's requests go to: an in-process server
// that keeps the objects the screens read and write. It is not the real server; it serves the
// request types below from the state it holds while the client runs.
package portalserver;

import candle.fw.model.OperationException;
import candle.fw.model.PBased;
import candle.fw.model.PropertySet;

import com.objectspace.jgl.Array;

/**
 * Serves USER (op 0: log a user on, answering the user's permissions as "PERMISSIONS", or null for
 * an unknown user) and HISTORY requests (see HistoryRequests).
 */
public final class PortalServer
{
    /** The users and their permissions. */
    private static final String[][] USERS = {
        { "SYSADMIN", "KFW/HISTORY/*/CONFIGURE", "KFW/SITUATION/*/VIEW", "KFW/USER/*/VIEW",
          "KFW/QUERY/*/MODIFY", "KFW/MANSYSTEM/*/VIEW", "KFW/POLICY/*/VIEW" },
        { "OPERATOR", "KFW/SITUATION/*/VIEW" },
    };

    private PortalServer()
    {
    }

    public static boolean supports( String type )
    {
        return type.equals( "USER" ) || type.equals( "HISTORY" );
    }

    public static synchronized Object execute( String type, int op, String qualifier, String id, PBased parms )
            throws OperationException
    {
        if ( type.equals( "HISTORY" ) )
        {
            return HistoryRequests.execute( op, qualifier, parms );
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
                return answer;
            }
        }
        return null;
    }
}

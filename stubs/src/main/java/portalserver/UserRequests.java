// Stand-in for the portal server's users and user groups (part of the portal server stand-in, see
// PortalServer): kept in memory while the client runs.
package portalserver;

import candle.fw.model.OperationException;
import candle.fw.model.PBased;
import candle.fw.model.PropertySet;

import com.objectspace.jgl.Array;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * USER requests besides the logon. Op 0 "USERS" answers every user and group (a group's id starts
 * with "_") as a PropertySet: "ID", "NAME", "DESCRIPTION", "MEMBERS" (Array of ids, groups only).
 * Op 1 "MEMBERS" sets the members (parameter "MEMBERS") of the group id.
 */
final class UserRequests
{
    private static final Map users = new LinkedHashMap();

    static
    {
        String[][] definitions = {
            { "SYSADMIN", "System Administrator", "Administers the portal" },
            { "OPERATOR", "Operator", "Watches the events" },
            { "ANALYST", "Analyst", "Reads the history" },
            { "_ADMINISTRATORS", "Administrators", "Users who administer the portal", "SYSADMIN" },
            { "_OPERATORS", "Operators", "Users who watch the events", "OPERATOR", "_ADMINISTRATORS" },
            { "_ANALYSTS", "Analysts", "Users who read the history" },
        };
        for ( String[] definition : definitions )
        {
            PropertySet user = new PropertySet();
            user.putProperty( "ID", definition[0] );
            user.putProperty( "NAME", definition[1] );
            user.putProperty( "DESCRIPTION", definition[2] );
            if ( definition[0].startsWith( "_" ) )
            {
                Array members = new Array();
                for ( int i = 3; i < definition.length; i++ )
                    members.add( definition[i] );
                user.putProperty( "MEMBERS", members );
            }
            users.put( definition[0], user );
        }
    }

    private UserRequests()
    {
    }

    static Object execute( int op, String qualifier, String id, PBased parms ) throws OperationException
    {
        if ( op == 0 && qualifier.equals( "USERS" ) )
        {
            Array answer = new Array();
            for ( Object user : users.values() )
            {
                PropertySet copy = new PropertySet();
                for ( String name : new String[] { "ID", "NAME", "DESCRIPTION" } )
                    copy.putProperty( name, ((PropertySet) user).getProperty( name ) );
                Array members = (Array) ((PropertySet) user).getProperty( "MEMBERS" );
                copy.putProperty( "MEMBERS", members == null ? null : new Array( members ) );
                answer.add( copy );
            }
            return answer;
        }
        PropertySet group = (PropertySet) users.get( id );
        if ( op == 1 && qualifier.equals( "MEMBERS" ) && group != null && id.startsWith( "_" ) )
        {
            group.putProperty( "MEMBERS", new Array( (Array) parms.getProperty( "MEMBERS" ) ) );
            return null;
        }
        throw new OperationException( "USER operation " + op + " on " + qualifier + " " + id + " is not served" );
    }
}

// Stand-in for the portal server's managed systems (part of the portal server stand-in, see
// PortalServer): the agents known to the monitoring servers, kept in memory while the client runs.
package portalserver;

import candle.fw.model.OperationException;
import candle.fw.model.PBased;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedModel;
import candle.fw.model.PBasedTable;
import candle.fw.model.PBasedTree;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestException;

import com.objectspace.jgl.Array;
import com.objectspace.jgl.OrderedSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * REPORT requests (id names the report): "INODESTS" the managed systems (NODE, THRUNODE, PRODUCT,
 * O4ONLINE Y/N), or with constraint AGENT the node and the nodes it reaches (column "name");
 * "FindThruNode" the node that a managed system (KIDNODE) is reached through; "DeleteManagedSystem"
 * removes NODENM (error -102 when there is none); "NAVIGATOR" the physical navigator: Enterprise,
 * the monitoring servers, their agents and the agents' subnodes. MSL requests (lists) read and
 * write the managed system lists: the product lists "*<PRODUCT>" and the user's lists.
 */
final class ManagedSystemRequests
{
    /** Node, reached through, product, online. */
    private static final List systems = new ArrayList();

    static
    {
        String[][] initial = {
            { "HUB_TEMS", "HUB_TEMS", "EM", "Y" },
            { "REMOTE_TEMS", "HUB_TEMS", "EM", "Y" },
            { "lnx1:LZ", "REMOTE_TEMS", "LZ", "Y" },
            { "lnx2:LZ", "REMOTE_TEMS", "LZ", "N" },
            { "db1:UD", "HUB_TEMS", "UD", "Y" },
            { "win1:NT", "HUB_TEMS", "NT", "N" },
            { "win1:NT:SQL", "win1:NT", "OQ", "N" },
        };
        for ( String[] system : initial )
            systems.add( system );
    }

    /** The user's managed system lists: name -> { affinity, member names }. */
    private static final Map userLists = new TreeMap();

    static
    {
        userLists.put( "Linux_Servers", new Object[] { SituationRequests.LINUX, new ArrayList( Arrays.asList( "lnx1:LZ", "lnx2:LZ" ) ) } );
        userLists.put( "Linux_Web", new Object[] { SituationRequests.LINUX, new ArrayList( Arrays.asList( "lnx2:LZ" ) ) } );
        userLists.put( "Windows_Servers", new Object[] { SituationRequests.WINDOWS, new ArrayList( Arrays.asList( "win1:NT" ) ) } );
        userLists.put( "All_Databases", new Object[] { SituationRequests.GLOBAL, new ArrayList( Arrays.asList( "db1:UD" ) ) } );
    }

    private ManagedSystemRequests()
    {
    }

    /**
     * MSL requests: qualifier "-16602" the user's lists of the affinity (id; "" for all) as
     * "NODELIST", "-16601" the managed systems of the affinity as "-1043", each a summary ("-1020"
     * name, "-1022" name shown, "-1032" affinity); qualifier "MSL" reads (op 0), writes (op 1: "-1043"
     * members by "-1020", "-1032" affinity) or removes (op 2) the list of the id.
     */
    static Object lists( int op, String qualifier, String id, PBased parms ) throws OperationException
    {
        if ( qualifier.equals( "-16602" ) || qualifier.equals( "-16601" ) )
        {
            Array summaries = new Array();
            for ( Object one : qualifier.equals( "-16602" ) ? userLists.keySet() : systems )
            {
                String name = one instanceof String ? (String) one : ((String[]) one)[0];
                String affinity = one instanceof String ? (String) ((Object[]) userLists.get( one ))[0] : affinityOf( ((String[]) one)[2] );
                if ( id.length() == 0 || affinity.substring( 0, 32 ).equals( id.substring( 0, 32 ) ) )
                    summaries.add( summary( name, affinity ) );
            }
            PBasedModel answer = new PBasedModel();
            answer.putProperty( qualifier.equals( "-16602" ) ? "NODELIST" : "-1043", summaries );
            return answer;
        }
        if ( op == 1 )
        {
            List members = new ArrayList();
            Object given = parms.getProperty( "-1043" );
            for ( java.util.Enumeration e = given instanceof OrderedSet ? ((OrderedSet) given).elements() : ((Array) given).elements(); e.hasMoreElements(); )
            {
                Object name = ((PBased) e.nextElement()).getProperty( "-1020" );
                if ( name != null && !"".equals( name ) )
                    members.add( name );
            }
            Object[] old = (Object[]) userLists.get( id );
            Object affinity = parms.getProperty( "-1032" );
            userLists.put( id, new Object[] { affinity != null ? affinity : old != null ? old[0] : SituationRequests.GLOBAL, members } );
            return null;
        }
        if ( op == 2 )
        {
            if ( userLists.remove( id ) == null )
                throw new RequestException( "No managed system list " + id, -102 );
            return null;
        }
        return managedSystemList( id );
    }

    private static PropertySet summary( String name, String affinity )
    {
        PropertySet summary = new PropertySet();
        summary.putProperty( "-1020", name );
        summary.putProperty( "-1022", name );
        summary.putProperty( "-1032", affinity );
        return summary;
    }

    /** The affinity of the product's application (every application's for the others). */
    private static String affinityOf( String product )
    {
        return product.equals( "LZ" ) ? SituationRequests.LINUX : product.equals( "NT" ) ? SituationRequests.WINDOWS
                : product.equals( "EM" ) ? SituationRequests.CMS : SituationRequests.GLOBAL;
    }

    static Object execute( String type, String id, PBased parms ) throws OperationException
    {
        if ( id.equals( "INODESTS" ) && parms != null && parms.getProperty( "AGENT" ) != null )
        {
            PBasedTable table = new PBasedTable( new Array( new Object[] { "name" } ) );
            for ( Object s : systems )
            {
                String[] system = (String[]) s;
                if ( system[0].equals( parms.getProperty( "AGENT" ) ) || system[1].equals( parms.getProperty( "AGENT" ) ) )
                    table.add( new PBasedArray( new Object[] { system[0] } ) );
            }
            return table;
        }
        if ( id.equals( "INODESTS" ) )
        {
            PBasedTable table = new PBasedTable( new Array( new Object[] { "INODESTS.NODE", "INODESTS.THRUNODE", "INODESTS.PRODUCT", "INODESTS.O4ONLINE" } ) );
            table.putProperty( "-1021", "MANAGED_SYSTEM" );
            for ( Object system : systems )
                table.add( new PBasedArray( ((String[]) system).clone() ) );
            return table;
        }
        if ( id.equals( "FindThruNode" ) )
        {
            PBasedTable table = new PBasedTable( new Array( new Object[] { "THRUNODE" } ) );
            String[] system = find( (String) parms.getProperty( "KIDNODE" ) );
            if ( system != null )
                table.add( new PBasedArray( new Object[] { system[1] } ) );
            return table;
        }
        if ( id.equals( "DeleteManagedSystem" ) )
        {
            String[] system = find( (String) parms.getProperty( "NODENM" ) );
            if ( system == null )
                throw new RequestException( "No managed system " + parms.getProperty( "NODENM" ), -102 );
            systems.remove( system );
            return null;
        }
        if ( id.equals( "NAVIGATOR" ) )
            return navigator();
        throw new OperationException( "No report " + id );
    }

    private static String[] find( String node )
    {
        for ( Object system : systems )
        {
            if ( ((String[]) system)[0].equals( node ) )
                return (String[]) system;
        }
        return null;
    }

    private static PBasedTree navigator()
    {
        PBasedTree tree = new PBasedTree();
        PBasedModel root = node( "ENTERPRISE", "Enterprise", "ENTERPRISE", true );
        tree.addNode( root );
        addChildren( tree, root, null );
        return tree;
    }

    /** Adds the systems reached through parent's node (the monitoring servers under Enterprise). */
    private static void addChildren( PBasedTree tree, PBasedModel parent, String through )
    {
        for ( Object s : systems )
        {
            String[] system = (String[]) s;
            boolean server = system[2].equals( "EM" );
            if ( through == null ? server : !server && system[1].equals( through ) )
            {
                String type = server ? "TEMS" : find( through )[2].equals( "EM" ) ? "AGENT" : "SUBAGENT";
                PBasedModel child = node( system[0], system[0] + (system[3].equals( "Y" ) ? "" : " (offline)"), type, system[3].equals( "Y" ) );
                tree.addEdge( parent, child, null );
                addChildren( tree, child, system[0] );
            }
        }
    }

    private static PBasedModel node( String name, String displayName, String type, boolean online )
    {
        PBasedModel node = new PBasedModel();
        node.putProperty( "-1020", name );
        node.putProperty( "-1021", type );
        node.putProperty( "-1021A", type );
        node.putProperty( "NODE", name );
        node.putProperty( "DISPLAY_NAME", displayName );
        node.putProperty( "-1034", Boolean.valueOf( online ) );
        return node;
    }

    /** The list "*<PRODUCT>" holds the managed systems of the product; the user's lists their members. */
    private static PBased managedSystemList( String name )
    {
        Object[] userList = (Object[]) userLists.get( name );
        if ( !name.startsWith( "*" ) && userList == null )
            return null;
        Array members = new Array();
        for ( Object s : userList != null ? (List) userList[1] : systems )
        {
            String member = userList != null ? (String) s : ((String[]) s)[0];
            if ( userList != null || ("*" + ((String[]) s)[2]).equals( name ) )
            {
                PropertySet entry = new PropertySet();
                entry.putProperty( "-1020", member );
                members.add( entry );
            }
        }
        PBasedModel list = new PBasedModel();
        list.putProperty( "-1043", members );
        list.putProperty( "-1022", name );
        return list;
    }
}

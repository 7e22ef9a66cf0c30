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

import java.util.ArrayList;
import java.util.List;

/**
 * REPORT requests (id names the report): "INODESTS" the managed systems (NODE, THRUNODE, PRODUCT,
 * O4ONLINE Y/N), or with constraint AGENT the node and the nodes it reaches (column "name");
 * "FindThruNode" the node that a managed system (KIDNODE) is reached through; "DeleteManagedSystem"
 * removes NODENM (error -102 when there is none); "NAVIGATOR" the physical navigator: Enterprise,
 * the monitoring servers, their agents and the agents' subnodes. MSL requests answer the managed
 * system list of the id ("-1043": its members by "-1020"), or null when there is no such list.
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

    private ManagedSystemRequests()
    {
    }

    static Object execute( String type, String id, PBased parms ) throws OperationException
    {
        if ( type.equals( "MSL" ) )
            return managedSystemList( id );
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

    /** The list "*<PRODUCT>" holds the managed systems of the product. */
    private static PBased managedSystemList( String name )
    {
        if ( !name.startsWith( "*" ) )
            return null;
        Array members = new Array();
        for ( Object s : systems )
        {
            if ( ("*" + ((String[]) s)[2]).equals( name ) )
            {
                PropertySet member = new PropertySet();
                member.putProperty( "-1020", ((String[]) s)[0] );
                members.add( member );
            }
        }
        PBasedModel list = new PBasedModel();
        list.putProperty( "-1043", members );
        return list;
    }
}

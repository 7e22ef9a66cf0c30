// Stand-in for the portal server's topology views (part of the portal server stand-in, see
// PortalServer): one graph of monitoring servers and agents, and the topology product's metadata,
// kept in memory while the client runs.
package portalserver;

import candle.fw.model.PBasedGraph;
import candle.fw.model.PropertySet;

import com.objectspace.jgl.Array;

import java.util.Date;

/**
 * TOPOLOGYVIEW requests, op 0: "GRAPH" answers the graph of the id ("NETWORK"), "METADATA" the
 * UI model of the topology product of the tag ("kfw"): its table columns (-22013), tool tip
 * formats (-22012; "-22013" makes a node's tool tip of the table's columns) and properties dialog
 * settings (-22034). Other ids answer null.
 */
final class TopologyRequests
{
    /** Nodes (the managed systems of ManagedSystemRequests): id, name, type, status, host, version. */
    private static final String[][] NODES = {
        { "HUB_TEMS", "Hub TEMS", "TEMS", "1", "hub01", "06.30" },
        { "REMOTE_TEMS", "Remote TEMS", "TEMS", "1", "rtems01", "06.30" },
        { "db1:UD", "Database db1", "AGENT", "1", "db1", "06.30" },
        { "win1:NT", "Windows win1", "AGENT", "5", "win1", "06.22" },
        { "lnx1:LZ", "Linux lnx1", "AGENT", "1", "lnx1", "06.30" },
        { "lnx2:LZ", "Linux lnx2", "AGENT", "5", "lnx2", "06.22" },
    };

    /** Edges: from, to, kind (link: with a status; connection; none: no edge object). */
    private static final String[][] EDGES = {
        { "HUB_TEMS", "REMOTE_TEMS", "link" },
        { "HUB_TEMS", "db1:UD", "none" },
        { "HUB_TEMS", "win1:NT", "connection" },
        { "REMOTE_TEMS", "lnx1:LZ", "connection" },
        { "REMOTE_TEMS", "lnx2:LZ", "connection" },
    };

    private static final PBasedGraph network = new PBasedGraph();
    private static final PropertySet metadata = new PropertySet();

    static
    {
        network.putProperty( "-1022", "Monitoring Network" );
        network.putProperty( "-4251", Integer.valueOf( 3 ) );
        network.putProperty( "-17051", "Monitoring servers and agents: {0}" );
        network.putProperty( "statusAreaTextVariables", new Object[] { Integer.valueOf( NODES.length ) } );
        Date seen = new Date();
        for ( String[] n : NODES )
        {
            PropertySet node = new PropertySet();
            node.putProperty( "-1020", n[0] );
            node.putProperty( "-1022", n[1] );
            node.putProperty( "-1021A", n[2] );
            node.putProperty( "-4275", Integer.valueOf( n[3] ) );
            node.putProperty( "host", n[4] );
            node.putProperty( "version", n[5] );
            node.putProperty( "statusTS", seen );
            network.addNode( node );
        }
        for ( String[] e : EDGES )
        {
            PropertySet edge = null;
            if ( !e[2].equals( "none" ) )
            {
                edge = new PropertySet();
                edge.putProperty( "-1020", e[0] + "-" + e[1] );
                edge.putProperty( "-1021A", e[2].equals( "link" ) ? "TEMSLink" : "AgentConnection" );
                edge.putProperty( "-1022", e[0] + " - " + e[1] );
                if ( e[2].equals( "link" ) )
                    edge.putProperty( "-4275", Integer.valueOf( 1 ) );
            }
            network.addEdge( node( e[0] ), node( e[1] ), edge );
        }

        Array columns = new Array();
        columns.add( column( "nameColumn", 1, null ) );
        columns.add( column( "statusColumn", 1, null ) );
        columns.add( column( "resTypeColumn", 1, null ) );
        columns.add( column( "host", 4, "Host" ) );
        columns.add( column( "version", 4, "Version" ) );
        columns.add( column( "statusTS", 8, "Last Update" ) );
        PropertySet id = column( "-1020", 4, "Id" );
        id.putProperty( "-16026", Boolean.TRUE );
        columns.add( id );
        metadata.putProperty( "-22013", columns );
        PropertySet tooltips = new PropertySet();
        tooltips.putProperty( "NODE", "-22013" );
        metadata.putProperty( "-22012", tooltips );
        PropertySet dialog = new PropertySet();
        dialog.putProperty( "-22035", Boolean.TRUE );
        metadata.putProperty( "-22034", dialog );
    }

    private TopologyRequests()
    {
    }

    private static PropertySet node( String id )
    {
        for ( java.util.Enumeration n = network.getNodes(); n.hasMoreElements(); )
        {
            PropertySet node = (PropertySet) n.nextElement();
            if ( id.equals( node.getProperty( "-1020" ) ) )
                return node;
        }
        return null;
    }

    /** A column: attribute name (-16003), type (-16005: 1 built in, 4 text, 8 time) and caption (-1022). */
    private static PropertySet column( String name, long type, String caption )
    {
        PropertySet column = new PropertySet();
        column.putProperty( "-16003", name );
        column.putProperty( "-16005", Long.valueOf( type ) );
        column.putProperty( "-1022", caption );
        return column;
    }

    static Object execute( int op, String qualifier, String id )
    {
        if ( op == 0 && qualifier.equals( "GRAPH" ) && "NETWORK".equals( id ) )
            return network;
        if ( op == 0 && qualifier.equals( "METADATA" ) && "kfw".equals( id ) )
            return metadata;
        return null;
    }
}

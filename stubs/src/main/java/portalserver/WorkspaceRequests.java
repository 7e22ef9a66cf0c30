// Stand-in for the portal server's workspaces (part of the portal server stand-in, see
// PortalServer): the views of the home workspace, kept in memory while the client runs.
package portalserver;

import candle.fw.model.PBasedModel;

import com.objectspace.jgl.Array;

/**
 * WORKSPACE requests, op 0 "HOME": the home workspace's views, as view models whose type is their
 * view type and "-1022" their name: two topology views (TOPOLOGY) of the graph NETWORK of the topology product kfw, one
 * as a graphic, one as a table of chosen columns (-22013); and a browser view (BROWSER) of the
 * default home page.
 */
final class WorkspaceRequests
{
    private static final Array home = new Array();

    static
    {
        PBasedModel graphic = new PBasedModel( "NETWORK_GRAPHIC", "TOPOLOGY" );
        graphic.putProperty( "-1022", "Network Topology" );
        graphic.putProperty( "-5604", "kfw" );
        graphic.putProperty( "graph", "NETWORK" );
        home.add( graphic );
        PBasedModel table = new PBasedModel( "NETWORK_TABLE", "TOPOLOGY" );
        table.putProperty( "-1022", "Network Table" );
        table.putProperty( "-5604", "kfw" );
        table.putProperty( "graph", "NETWORK" );
        table.putProperty( "mode", "table" );
        table.putProperty( "-22013", new String[] { "nameColumn", "host", "version", "statusColumn", "statusTS", "-1020" } );
        home.add( table );
        PBasedModel browser = new PBasedModel( "BROWSER_VIEW", "BROWSER" );
        browser.putProperty( "-1022", "Browser" );
        home.add( browser );
    }

    private WorkspaceRequests()
    {
    }

    static Object execute( int op, String qualifier )
    {
        return op == 0 && qualifier.equals( "HOME" ) ? home : null;
    }
}

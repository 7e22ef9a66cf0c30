// Stand-in for the portal server's workspaces (part of the portal server stand-in, see
// PortalServer): the views of the home workspace, kept in memory while the client runs.
package portalserver;

import candle.fw.model.PBasedModel;
import candle.fw.model.PropertySet;
import candle.fw.pres.adapters.ChartConstants;

import com.objectspace.jgl.Array;

/**
 * WORKSPACE requests, op 0 "HOME": the home workspace's views, as view models whose type is their
 * view type and "-1022" their name: two topology views (TOPOLOGY) of the graph NETWORK of the topology product kfw, one
 * as a graphic, one as a table of chosen columns (-22013); a browser view (BROWSER) of the
 * default home page; and two chart views (CHART) of Linux_CPU: the history of lnx1:LZ as bars,
 * and the current samples as areas, refreshed every 10 seconds.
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
        home.add( chart( "CPU_HISTORY", "CPU History", ChartConstants.BAR_CHART, null, "HISTORY", Boolean.TRUE, "ORIGINNODE", "lnx1:LZ" ) );
        home.add( chart( "CPU_NOW", "CPU Now", ChartConstants.AREA_CHART, Integer.valueOf( 10 ) ) );
    }

    /** A chart view (CHART) of the report Linux_CPU with the parameters (name, value, ...). */
    private static PBasedModel chart( String id, String name, int type, Integer refreshRate, Object... parms )
    {
        PBasedModel chart = new PBasedModel( id, "CHART" );
        chart.putProperty( "-1022", name );
        chart.putProperty( "report", "Linux_CPU" );
        PropertySet values = new PropertySet();
        for ( int i = 0; i < parms.length; i += 2 )
            values.putProperty( (String) parms[i], parms[i + 1] );
        chart.putProperty( "parms", values );
        PBasedModel state = new PBasedModel();
        state.putProperty( "-4201", Integer.valueOf( type ) );
        state.putProperty( "-4202", Boolean.FALSE );
        if ( refreshRate != null )
            state.putProperty( "-2021", refreshRate );
        chart.putProperty( "-1029", state );
        return chart;
    }

    private WorkspaceRequests()
    {
    }

    static Object execute( int op, String qualifier )
    {
        return op == 0 && qualifier.equals( "HOME" ) ? home : null;
    }
}

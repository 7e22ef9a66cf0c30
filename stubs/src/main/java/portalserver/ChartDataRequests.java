// Stand-in for the portal server's data of the Linux agents (part of the portal server stand-in,
// see PortalServer): samples of the attribute group Linux_CPU that the charts of the client read.
package portalserver;

import candle.fw.model.Attribute;
import candle.fw.model.OperationException;
import candle.fw.model.PBased;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedTable;
import candle.fw.model.PropertySet;

import com.objectspace.jgl.Array;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * REPORT "Linux_CPU": the current sample of each Linux managed system, a row per system with the
 * columns WRITETIME (the sample's time, CYYMMDDHHMMSSmmm), ORIGINNODE, Busy_CPU and User_CPU
 * (Attributes, as the catalog describes them). Each such request takes a new sample, five minutes
 * after the last, keeps it and answers it; with parameter "HISTORY" the kept samples are answered
 * instead (four to begin with), with "ORIGINNODE" only those of that system.
 */
final class ChartDataRequests
{
    private static final String[] SYSTEMS = { "lnx1:LZ", "lnx2:LZ" };
    /** The time of the first sample: 12 December 2026, 12:00. */
    private static final long START = java.time.LocalDateTime.of( 2026, 12, 12, 12, 0 ).atZone( java.time.ZoneId.systemDefault() ).toInstant().toEpochMilli();
    private static final List samples = new ArrayList();

    static
    {
        for ( int i = 0; i < 4; i++ )
            sample();
    }

    private ChartDataRequests()
    {
    }

    static boolean serves( String id )
    {
        return id.equals( "Linux_CPU" );
    }

    static Object execute( PBased parms ) throws OperationException
    {
        boolean history = parms != null && parms.getProperty( "HISTORY" ) != null;
        Object node = parms == null ? null : parms.getProperty( "ORIGINNODE" );
        Array columns = new Array();
        columns.add( attribute( "WRITETIME", 3 ) );
        columns.add( attribute( "ORIGINNODE", 2 ) );
        for ( Enumeration e = ((Array) CatalogRequests.execute( "ATTRIBUTE", "", "Linux_CPU" )).elements(); e.hasMoreElements(); )
        {
            PBased attribute = (PBased) e.nextElement();
            if ( attribute.getProperty( "-1020" ).equals( "Linux_CPU.Busy_CPU" ) || attribute.getProperty( "-1020" ).equals( "Linux_CPU.User_CPU" ) )
                columns.add( new Attribute( attribute ) );
        }
        PBasedTable table = new PBasedTable( columns );
        if ( !history )
            sample();
        List rows = history ? samples : samples.subList( samples.size() - SYSTEMS.length, samples.size() );
        for ( Object row : rows )
            if ( node == null || node.equals( ((Object[]) row)[1] ) )
                table.addRow( new PBasedArray( (Object[]) row ) );
        return table;
    }

    private static Attribute attribute( String name, int type )
    {
        PropertySet definition = new PropertySet();
        definition.putProperty( "-1020", "Linux_CPU." + name );
        definition.putProperty( "-16009", name );
        definition.putProperty( "-16011", Long.valueOf( type ) );
        return new Attribute( definition );
    }

    /** Takes the next sample of each system. */
    private static void sample()
    {
        int k = samples.size() / SYSTEMS.length;
        String time = "1" + new SimpleDateFormat( "yyMMddHHmmss" ).format( new java.util.Date( START + k * 300000L ) ) + "000";
        for ( int j = 0; j < SYSTEMS.length; j++ )
        {
            long busy = 20 + 30 * j + 5 * (k % 4);
            samples.add( new Object[] { time, SYSTEMS[j], Long.valueOf( busy ), Long.valueOf( busy / 2 ) } );
        }
    }
}

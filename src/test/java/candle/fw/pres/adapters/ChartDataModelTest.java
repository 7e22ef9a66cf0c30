/*
 * Runs a Linux_CPU report through RequestFactory twice, once as history for node lnx1:LZ and once
 * as current data. The resulting tables feed the history column chart model and the realtime row
 * chart model. The test checks the history model's series names, Y values and X spacing, then the
 * realtime model's series label and how appending a second report adds a data point.
 */
package candle.fw.pres.adapters;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import candle.fw.model.PBasedTable;
import candle.fw.model.PropertySet;
import candle.fw.model.RequestFactory;

import com.klg.jclass.chart.JCAxis;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The chart data models over the Linux_CPU data of the server stand-in. */
class ChartDataModelTest
{
    private static PBasedTable report( boolean history ) throws Exception
    {
        PropertySet parms = new PropertySet();
        // For a current report both parameters are set to null rather than omitted.
        parms.putProperty( "ORIGINNODE", history ? "lnx1:LZ" : null );
        parms.putProperty( "HISTORY", history ? Boolean.TRUE : null );
        candle.fw.model.PBasedRequest request = RequestFactory.makeRequest( "REPORT", 0, "REPORT", "Linux_CPU", parms );
        request.execute();
        return (PBasedTable) request.getResult();
    }

    @Test
    void historyAndRealtimeModelsGiveTheSeriesOfTheTable() throws Exception
    {
        PBasedTable history = report( true );
        JCChartMdlHistCol col = new JCChartMdlHistCol( history, history, "CPU", 3600, 300, null, 4, 2, new JCAxis() );
        assertArrayEquals( new String[] { "Linux_CPU.Busy_CPU", "Linux_CPU.User_CPU" }, col.getSeriesNames() );
        assertEquals( "[20.0, 25.0, 30.0, 35.0]", Arrays.toString( new double[] { col.getY( 0, 0 ), col.getY( 0, 1 ), col.getY( 0, 2 ), col.getY( 0, 3 ) } ) );
        // Between the first and the fourth point the X values differ by 900, that is 3 × 300, the
        // 300 passed to the constructor.
        assertEquals( 900.0, col.getX( 3 ) - col.getX( 0 ) );

        PBasedTable now = report( false );
        JCChartMdlRealtimeRow row = new JCChartMdlRealtimeRow( now, now, "CPU", 3600, 300, 1, 4, true );
        assertEquals( "lnx2:LZ Busy CPU (Percent)", row.getSeriesLabel( 2 ) );
        PBasedTable next = report( false );
        // After one append the last data point index is 1. Series 2 then holds 50.0 from the first
        // report at index 0 and 55.0 from the next report at index 1.
        row.appendDataItems( next, next, 300, false );
        assertEquals( 1, row.getLastDataPoint() );
        assertEquals( 50.0, row.getY( 2, 0 ) );
        assertEquals( 55.0, row.getY( 2, 1 ) );
    }
}

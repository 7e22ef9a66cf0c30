package candle.fw.pres.adapters;

import candle.fw.model.Attribute;
import candle.fw.model.PBasedTable;

import com.klg.jclass.chart.JCAxis;

import java.util.Arrays;
import java.util.Vector;

/**
 * A chart data model in row format: each row of the table (by its managed system, ORIGINNODE, and
 * its category) gives one series per attribute, whose points are the row's values over time.
 * Series are found by name (the row's key and the attribute's name) and are made as rows appear,
 * up to PLOT_MAX_NUMSERIES.
 */
public abstract class JCChartMdlHistRow extends JCChartMdlAbstractCol
{
    protected int originNodeUnfilteredIdx = -1;
    /** The key of each unfiltered row, by its index. */
    private Vector<String> primaryKeys = new Vector<String>();

    protected JCChartMdlHistRow()
    {
    }

    protected JCChartMdlHistRow( PBasedTable filteredModel, PBasedTable unfilteredModel, String title, int timespan, int interval, String timebase,
            int points, int numSeries, int deltaSortColumn, int propertiesIndex, JCAxis axis )
    {
        super( filteredModel, unfilteredModel, title, timespan, interval, timebase, points, numSeries, deltaSortColumn, propertiesIndex, axis );
        // A negative index means the unfiltered model has no ORIGINNODE column, and
        // buildPrimaryKeyList then leaves that part out of the key.
        originNodeUnfilteredIdx = findColumnIndex( unfilteredModel, ORIGINNODE );
    }

    public JCChartMdlHistRow( PBasedTable filteredModel, PBasedTable unfilteredModel, String title, int timespan, int interval, int points,
            int numSeries, boolean deltaSort )
    {
        this( filteredModel, unfilteredModel, title, timespan, interval, null, points, numSeries, 0, 0, null );
        // This is set after the chained constructors have run, so they see the field's earlier
        // value and not this argument.
        this.deltaSort = deltaSort;
    }

    /** Room for rows series of cols points, with no series yet; the first point is at x 0. */
    protected void initDataTable( int rows, int cols )
    {
        initXData( cols );
        // cols must be at least 1, since slot 0 is written here.
        xData[0] = 0;
        createDataTable( rows, cols );
        xDataNum = yDataColNum = cols;
        // The table has room for rows series, but none is in use yet. seriesOf takes the rows in
        // order.
        yDataRowNum = 0;
    }

    /** Takes the key of each unfiltered row: its managed system and category values (or its index when it has neither). */
    protected void buildPrimaryKeyList()
    {
        primaryKeys.clear();
        for ( int row = 0; row < unfilteredModel.getRowCount(); row++ )
        {
            String key = originNodeUnfilteredIdx < 0 ? "" : String.valueOf( unfilteredModel.getCell( row, originNodeUnfilteredIdx ) ).trim();
            // The category is skipped when it is the ORIGINNODE column itself, so the value is not
            // repeated. For example, node "a" and category "b" give the key "a b".
            if ( categoryUnfilteredIndex >= 0 && categoryUnfilteredIndex != originNodeUnfilteredIdx )
                key += (key.length() > 0 ? " " : "") + String.valueOf( unfilteredModel.getCell( row, categoryUnfilteredIndex ) ).trim();
            // Rows with the same key share their series. The row index is used only when both
            // parts are empty.
            primaryKeys.add( key.length() > 0 ? key : String.valueOf( row ) );
        }
    }

    /** Sets the values of the unfiltered row (filtered row row) as point point of the row's series. */
    protected void formatAndSetRowData( int unfilteredRow, int row, int point )
    {
        String key = primaryKeys.get( unfilteredRow );
        for ( Attribute attr : attributeList )
        {
            int col = findColumnIndex( unfilteredModel, String.valueOf( attr.getProperty( "-1020" ) ) );
            int series = seriesOf( key + ":" + attr.getProperty( "-1020" ), key + " " + attr.getProperty( "-16009", attr.getProperty( "-1020" ) ) );
            if ( col >= 0 && series >= 0 )
                yData[series][point] = toValue( unfilteredModel.getCell( unfilteredRow, col ) );
        }
    }

    /** The series of the name, made with the label when there is none yet; -1 when there is no room. */
    private int seriesOf( String name, String label )
    {
        for ( int s = 0; s < yDataRowNum; s++ )
            if ( name.equals( seriesNames[s] ) )
                return s;
        // The table grows by one row only when every allocated row is in use. The new row gets
        // xData.length points, all holes.
        if ( yDataRowNum == yData.length )
        {
            if ( yDataRowNum >= PLOT_MAX_NUMSERIES )
                return -1;
            yData = Arrays.copyOf( yData, yDataRowNum + 1 );
            yData[yDataRowNum] = new double[xData.length];
            Arrays.fill( yData[yDataRowNum], HOLE_VALUE );
            seriesNames = Arrays.copyOf( seriesNames, yDataRowNum + 1 );
            seriesLabels = Arrays.copyOf( seriesLabels, yDataRowNum + 1 );
        }
        seriesNames[yDataRowNum] = name;
        seriesLabels[yDataRowNum] = label;
        // Clearing the legend lets it be rebuilt with the new series.
        clearLegendItems();
        return yDataRowNum++;
    }

    /** Doubles the room for data points. */
    protected void increaseTimeCapacity()
    {
        // Math.max keeps an empty array growing to 1. For example, 8 slots become 16, and slots 8
        // to 15 are holes.
        int n = Math.max( 1, xData.length * 2 );
        int old = xData.length;
        xData = Arrays.copyOf( xData, n );
        Arrays.fill( xData, old, n, HOLE_VALUE );
        for ( int s = 0; s < yData.length; s++ )
        {
            yData[s] = Arrays.copyOf( yData[s], n );
            Arrays.fill( yData[s], old, n, HOLE_VALUE );
        }
        xDataNum = yDataColNum = n;
    }

    /** Removes the series; those after it move up one. */
    protected void removeSeries( int series )
    {
        // The removed row is filled with holes and moved to the end, so yData keeps its length and
        // seriesOf can reuse that row.
        double[] freed = yData[series];
        System.arraycopy( yData, series + 1, yData, series, yData.length - series - 1 );
        System.arraycopy( seriesNames, series + 1, seriesNames, series, seriesNames.length - series - 1 );
        System.arraycopy( seriesLabels, series + 1, seriesLabels, series, seriesLabels.length - series - 1 );
        Arrays.fill( freed, HOLE_VALUE );
        yData[yData.length - 1] = freed;
        seriesNames[seriesNames.length - 1] = null;
        seriesLabels[seriesLabels.length - 1] = null;
        yDataRowNum--;
    }

    /** Makes the series' styles (their legend) again. */
    protected void updateStyle()
    {
        clearLegendItems();
    }
}

package candle.fw.pres.adapters;

import candle.fw.model.Attribute;
import candle.fw.model.PBased;
import candle.fw.model.PBasedTable;

import com.klg.jclass.chart.ChartDataManager;
import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.util.legend.JCLegendItem;
import com.objectspace.jgl.Pair;
import com.objectspace.jgl.Sequence;

import java.awt.FontMetrics;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * The data of a chart taken from a view's table: the x values (xData, one per data point) and, per
 * series, its y values (yData; HOLE_VALUE where a point has none), with the series' names and labels.
 * The filtered model is the table the view shows (its columns Attributes), the unfiltered model the
 * table as the server answered it; a row of the one is found in the other by its cells. The
 * history column is the filtered table's historical timestamp (WRITETIME), the category column its
 * first text column; every other column is an attribute of the chart (attributeList).
 */
public abstract class JCChartMdlAbstractCol implements JCIChartDataModel
{
    protected PBasedTable filteredModel;
    protected PBasedTable unfilteredModel;
    protected int modelRowNum;
    protected int modelColNum;
    protected int historyFilteredIndex = -1;
    protected int historyUnfilteredIndex = -1;
    protected int categoryFilteredIndex = -1;
    protected int categoryUnfilteredIndex = -1;
    protected Vector<Attribute> attributeList = new Vector<Attribute>();
    /** The timestamps of the data points, in time order. */
    protected Vector<Date> histVector = new Vector<Date>();
    protected Vector<String> pointLabelVector;
    protected double[] xData = new double[0];
    protected double[][] yData = new double[0][];
    /** The y values as BigDecimal when the data is 64 bit, else null. */
    protected BigDecimal[][] yDataBigDecimal;
    protected String[] seriesNames = new String[0];
    protected String[] seriesLabels = new String[0];
    protected int xDataNum;
    protected int yDataRowNum;
    protected int yDataColNum;
    protected int lastDataPoint;
    protected ChartDataManager chartDataManager = new ChartDataManager();
    protected String title;
    protected int duration;
    protected int interval;
    protected int refreshRate;
    protected int chartType;
    protected int bgColor;
    protected boolean deltaSort;
    protected boolean isPreview;
    protected boolean truncate;
    private List<JCLegendItem> legendItems;

    protected JCChartMdlAbstractCol()
    {
    }

    /** A model of the table (filtered and unfiltered) with no data points yet. */
    protected JCChartMdlAbstractCol( PBasedTable table, String title, int duration, int interval, int chartType, int bgColor, boolean deltaSort )
    {
        // Both the filtered and the unfiltered model are this table. points 0 still leaves room
        // for one data point.
        this( table, table, title, duration, interval, null, 0, 0, 0, 0, null );
        this.chartType = chartType;
        this.bgColor = bgColor;
        this.deltaSort = deltaSort;
    }

    /**
     * A model of the tables with room for points data points (at least one).
     * @param timebase, numSeries, deltaSortColumn, propertiesIndex, axis used by the subclasses
     */
    protected JCChartMdlAbstractCol( PBasedTable initModel, PBasedTable unfiltModel, String title, int duration, int interval, String timebase,
            int points, int numSeries, int deltaSortColumn, int propertiesIndex, JCAxis axis )
    {
        this.title = title;
        this.duration = duration;
        this.interval = interval;
        filteredModel = initModel;
        unfilteredModel = unfiltModel;
        xDataNum = Math.max( points, 1 );
        // Without a table, no column is classified and the column indexes stay -1.
        if ( initModel == null )
            return;
        modelRowNum = initModel.getRowCount();
        modelColNum = initModel.getColumnCount();
        for ( int col = 0; col < modelColNum; col++ )
        {
            Attribute attr = (Attribute) initModel.getColumn( col );
            // Only the first historical timestamp column and the first TEXT column are taken as
            // such; later ones fall to the next test. A timestamp column is never the category,
            // even if it is TEXT.
            if ( historyFilteredIndex < 0 && attr.isHistoricalTimestamp() )
                historyFilteredIndex = col;
            else if ( categoryFilteredIndex < 0 && "TEXT".equals( attr.getTypeName() ) )
                categoryFilteredIndex = col;
            else
                attributeList.add( attr );
        }
        // The unfiltered column is found by the filtered column's name, because the two tables may
        // order their columns differently.
        historyUnfilteredIndex = unfilteredIndexOf( historyFilteredIndex );
        categoryUnfilteredIndex = unfilteredIndexOf( categoryFilteredIndex );
    }

    private int unfilteredIndexOf( int filteredColumn )
    {
        return filteredColumn < 0 ? -1 : findColumnIndex( unfilteredModel, String.valueOf( filteredModel.getColumn( filteredColumn ) ) );
    }

    /** The index of the column of the name in the table, or -1. */
    protected static int findColumnIndex( PBasedTable table, String name )
    {
        Pair column = table == null ? null : table.locateColumn( name );
        // The locate result holds the column's index in its second member.
        return column == null ? -1 : ((Integer) column.second).intValue();
    }

    /** The index of the unfiltered row whose cells equal those of row (a filtered row) in each column of the filtered table, or -1. */
    protected int getUnfilteredModelIndex( PBased row )
    {
        Sequence cells = (Sequence) row;
        // The first matching row wins, so among equal rows only the first is found. The cost is
        // rows × columns × a column lookup.
        for ( int r = 0; r < unfilteredModel.getRowCount(); r++ )
        {
            boolean same = true;
            for ( int col = 0; same && col < modelColNum && col < cells.size(); col++ )
            {
                int at = findColumnIndex( unfilteredModel, String.valueOf( filteredModel.getColumn( col ) ) );
                // Cells are compared as strings, so 1 and "1" match. A filtered column the
                // unfiltered table lacks is not compared, and a row with fewer cells compares
                // fewer columns.
                same = at < 0 || String.valueOf( cells.at( col ) ).equals( String.valueOf( unfilteredModel.getCell( r, at ) ) );
            }
            if ( same )
                return r;
        }
        return -1;
    }

    /** The cell as a y value: a number, or HOLE_VALUE. */
    protected static double toValue( Object cell )
    {
        if ( cell instanceof Number )
            return ((Number) cell).doubleValue();
        try
        {
            // Non-numeric text is parsed after trimming: " 12.5 " gives 12.5. Text that is no
            // number, and null, gives HOLE_VALUE.
            return Double.parseDouble( String.valueOf( cell ).trim() );
        }
        catch ( NumberFormatException e )
        {
            return HOLE_VALUE;
        }
    }

    /** Room for n data points, none set yet. */
    protected void initXData( int n )
    {
        xData = new double[n];
        // Unset points are holes, not 0, so the chart draws no point for them.
        Arrays.fill( xData, HOLE_VALUE );
    }

    protected void clearDataTable()
    {
        yData = new double[0][];
        // With no BigDecimal values, is64bit answers false and getBigDecimalY converts from yData.
        yDataBigDecimal = null;
        seriesNames = new String[0];
        seriesLabels = new String[0];
        // The cached legend items describe the old series, so they are dropped.
        clearLegendItems();
    }

    /** Room for rows series of cols points, none set yet. */
    protected void createDataTable( int rows, int cols )
    {
        // yDataRowNum is not set here; getNumSeries and the min/max scans read only that many
        // series.
        yData = new double[rows][cols];
        for ( double[] series : yData )
            Arrays.fill( series, HOLE_VALUE );
        seriesNames = new String[rows];
        seriesLabels = new String[rows];
    }

    /** Sets the value of the filtered cell (row, col) of the attribute as point timestamp of the series, which takes the attribute's name and label. */
    public void formatAndSetRowData( Attribute attr, int row, int col, int series, int timestamp )
    {
        // A series or point outside the table is ignored without error.
        if ( series >= yData.length || timestamp >= yData[series].length )
            return;
        yData[series][timestamp] = toValue( filteredModel.getCell( row, col ) );
        seriesNames[series] = String.valueOf( attr.getProperty( "-1020" ) );
        // The label falls back to the series name when the attribute has no "-16009".
        seriesLabels[series] = String.valueOf( attr.getProperty( "-16009", seriesNames[series] ) );
    }

    /** Copies the data of this model into model. */
    protected void cloneDeep( JCChartMdlAbstractCol model )
    {
        model.filteredModel = filteredModel;
        model.unfilteredModel = unfilteredModel;
        model.modelRowNum = modelRowNum;
        model.modelColNum = modelColNum;
        model.historyFilteredIndex = historyFilteredIndex;
        model.historyUnfilteredIndex = historyUnfilteredIndex;
        model.categoryFilteredIndex = categoryFilteredIndex;
        model.categoryUnfilteredIndex = categoryUnfilteredIndex;
        // Vectors and arrays are copied, so the copy's points change independently of this model.
        // The tables are shared. chartDataManager, isPreview and the legend cache are not copied.
        model.attributeList = new Vector<Attribute>( attributeList );
        model.histVector = new Vector<Date>( histVector );
        model.pointLabelVector = pointLabelVector == null ? null : new Vector<String>( pointLabelVector );
        model.xData = xData.clone();
        model.yData = new double[yData.length][];
        for ( int i = 0; i < yData.length; i++ )
            model.yData[i] = yData[i].clone();
        model.yDataBigDecimal = yDataBigDecimal == null ? null : new BigDecimal[yDataBigDecimal.length][];
        for ( int i = 0; yDataBigDecimal != null && i < yDataBigDecimal.length; i++ )
            model.yDataBigDecimal[i] = yDataBigDecimal[i].clone();
        model.seriesNames = seriesNames.clone();
        model.seriesLabels = seriesLabels.clone();
        model.xDataNum = xDataNum;
        model.yDataRowNum = yDataRowNum;
        model.yDataColNum = yDataColNum;
        model.lastDataPoint = lastDataPoint;
        model.title = title;
        model.duration = duration;
        model.interval = interval;
        model.refreshRate = refreshRate;
        model.chartType = chartType;
        model.bgColor = bgColor;
        model.deltaSort = deltaSort;
        model.truncate = truncate;
    }

    public Vector<Attribute> getAttributeList()
    {
        return attributeList;
    }

    public boolean getIsPreview()
    {
        return isPreview;
    }

    public void setIsPreview( boolean isPreview )
    {
        this.isPreview = isPreview;
    }

    public int getNumSeries()
    {
        return yDataRowNum;
    }

    public String getSeriesLabel( int series )
    {
        return seriesLabels[series];
    }

    public String getSeriesName( int series )
    {
        return seriesNames[series];
    }

    public String[] getSeriesNames()
    {
        // If yDataRowNum exceeds the names set, the result is padded with nulls.
        return Arrays.copyOf( seriesNames, yDataRowNum );
    }

    public ChartDataManager getChartDataManager()
    {
        return chartDataManager;
    }

    public void cleanup()
    {
        // lastDataPoint is kept; with xData empty, getStartTime and getEndTime give HOLE_VALUE.
        filteredModel = null;
        unfilteredModel = null;
        attributeList.clear();
        histVector.clear();
        clearDataTable();
        xData = new double[0];
        yDataRowNum = 0;
    }

    public Vector<Date> getHistoricalTimeLabels()
    {
        // null, not an empty vector, when there are no timestamps.
        return histVector.isEmpty() ? null : histVector;
    }

    /** The timestamps of the unfiltered rows of the filtered model (the history column's), in time order; duration is not used. */
    public void buildHistoricalTimeLabels( PBasedTable filteredModel, PBasedTable unfilteredModel, int duration )
    {
        histVector.clear();
        if ( historyUnfilteredIndex < 0 )
            return;
        Attribute attr = (Attribute) unfilteredModel.getColumn( historyUnfilteredIndex );
        for ( int row = 0; row < unfilteredModel.getRowCount(); row++ )
        {
            try
            {
                Date time = candle.fw.FW_Utility.toDate( attr.format( unfilteredModel.getCell( row, historyUnfilteredIndex ), false ) );
                // Rows sharing a timestamp give one label. contains is linear, so this is
                // quadratic in the row count.
                if ( !histVector.contains( time ) )
                    histVector.add( time );
            }
            catch ( java.text.ParseException e )
            {
                // a row without a timestamp has no place in time
            }
        }
        // Sorting is needed because the rows need not come in time order.
        java.util.Collections.sort( histVector );
    }

    public PBasedTable getModel()
    {
        return filteredModel;
    }

    public void setRefreshRate( int refreshRate )
    {
        this.refreshRate = refreshRate;
    }

    public int getRefreshRate()
    {
        return refreshRate;
    }

    public void setDuration( int duration )
    {
        this.duration = duration;
    }

    public int getDuration()
    {
        return duration;
    }

    public int getLastDataPoint()
    {
        return lastDataPoint;
    }

    public int getNumDataPoints()
    {
        return xDataNum;
    }

    public double getStartTime()
    {
        return xData.length == 0 ? HOLE_VALUE : xData[0];
    }

    public double getEndTime()
    {
        // lastDataPoint must be below xData.length.
        return xData.length == 0 ? HOLE_VALUE : xData[lastDataPoint];
    }

    public double getCurrentTime()
    {
        return getEndTime();
    }

    public double getX( int thisPoint )
    {
        return xData[thisPoint];
    }

    public double getY( int thisCoord, int thisPoint )
    {
        return yData[thisCoord][thisPoint];
    }

    public boolean is64bit()
    {
        return yDataBigDecimal != null;
    }

    public BigDecimal getBigDecimalY( int seriesIndex, int timestampIndex )
    {
        if ( yDataBigDecimal != null )
            return yDataBigDecimal[seriesIndex][timestampIndex];
        double y = getY( seriesIndex, timestampIndex );
        // Holes stay holes as HOLE_VALUE_64. new BigDecimal(double) keeps the exact binary value:
        // 0.1 gives 0.1000000000000000055511151231257827021181583404541015625.
        return y == HOLE_VALUE ? HOLE_VALUE_64 : new BigDecimal( y );
    }

    public double getMinYValue()
    {
        // With no value set in any series, the result is HOLE_VALUE itself.
        double min = HOLE_VALUE;
        for ( int s = 0; s < yDataRowNum; s++ )
            for ( double y : yData[s] )
                if ( y != HOLE_VALUE )
                    min = Math.min( min, y );
        return min;
    }

    public double getMaxYValue()
    {
        // With no value set in any series, the result is -HOLE_VALUE.
        double max = -HOLE_VALUE;
        for ( int s = 0; s < yDataRowNum; s++ )
            for ( double y : yData[s] )
                if ( y != HOLE_VALUE )
                    max = Math.max( max, y );
        return max;
    }

    public String toString()
    {
        StringBuilder text = new StringBuilder( String.valueOf( title ) );
        for ( int s = 0; s < yDataRowNum; s++ )
            text.append( "\n" ).append( seriesLabels[s] ).append( ": " ).append( Arrays.toString( Arrays.copyOf( yData[s], lastDataPoint + 1 ) ) );
        return text.toString();
    }

    public void setTruncate( boolean truncate )
    {
        this.truncate = truncate;
    }

    public boolean getTruncate()
    {
        return truncate;
    }

    /** Whether every attribute of the chart is a percentage (its label says "Percent"). */
    public boolean is100Percent()
    {
        for ( Attribute attr : attributeList )
            if ( !String.valueOf( attr.getProperty( "-16009" ) ).contains( "Percent" ) )
                return false;
        // An empty attribute list is not a percentage chart, though the loop alone would say so.
        return !attributeList.isEmpty();
    }

    /** The managed systems (ORIGINNODE) the unfiltered rows come from, each once. */
    public List<String> getOriginNodeList()
    {
        List<String> nodes = new ArrayList<String>();
        int col = findColumnIndex( unfilteredModel, ORIGINNODE );
        for ( int row = 0; col >= 0 && row < unfilteredModel.getRowCount(); row++ )
        {
            // Names are trimmed, so padded cells count as one node. The list keeps the order in
            // which the nodes are first seen.
            String node = String.valueOf( unfilteredModel.getCell( row, col ) ).trim();
            if ( !nodes.contains( node ) )
                nodes.add( node );
        }
        return nodes;
    }

    /** Adds a legend item per series (its label) to vector, made once until the series change; fm is not used. */
    public List<JCLegendItem> getLegendItems( FontMetrics fm, List<JCLegendItem> vector )
    {
        // The cache lasts until clearLegendItems. Series without a name get no item.
        if ( legendItems == null )
        {
            legendItems = new ArrayList<JCLegendItem>();
            for ( int s = 0; s < yDataRowNum; s++ )
                if ( seriesNames[s] != null )
                    legendItems.add( new JCLegendItem( seriesLabels[s] ) );
        }
        // The items are appended on every call, so a list passed in twice receives them twice.
        vector.addAll( legendItems );
        return vector;
    }

    public void clearLegendItems()
    {
        legendItems = null;
    }
}

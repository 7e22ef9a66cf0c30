package candle.fw.pres.adapters;

import candle.fw.model.Attribute;
import candle.fw.model.PBasedTable;

import com.klg.jclass.chart.ChartDataManageable;
import com.klg.jclass.chart.EditableChartDataModel;
import com.klg.jclass.chart.LabelledChartDataModel;
import com.klg.jclass.util.legend.JCLegendItem;

import java.awt.FontMetrics;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Interface used by the JCChart Adapters.
 * The chart data model contains an array of x values, and a 2-dimensional array of y values:
 * <pre> [y-1-1, y-1-2, y-1-3] [series-1] </pre>	
 * <pre> [y-2-1, y-2-2, y-2-3] [series-2] </pre>
 * <br>In the above example, the x data array is X= [x-1, x-2, x-3] 
 * 
 */
public interface JCIChartDataModel extends LabelledChartDataModel,
		ChartDataManageable, EditableChartDataModel, ChartConstants
{
	/**
	 * Returns the AttributeList collection.
	 *@return Vector of Attributes in this model
	 */
	public Vector<Attribute> getAttributeList();
	
	/**
	 * Formats the supplied data into a y value for the chart.
	 * Pass in the <code>Attribute</code> and the row and column of the
	 * underlying table to get a formatted y value.
	 *@param attr, The <code>Attribute</code> of column to format<br>
	 *@param row, row index of the value to format<br>
	 *@param col, column index of the value to format.<br>
	 *@param series, 0-based column count corresponding to the series number<br>
	 *@param timestamp, orderedTimestamp[] index of the timestamp value for this value
	 *used for series points.<br>
	 */
	public void formatAndSetRowData(Attribute attr, int row, int col, int series, int timestamp);
	
	/**
	 * Gets the <code>isPreview</code> property (<code>boolean</code>) value.
	 */
	public boolean getIsPreview();
	
	/**
	 * Sets the <code>isPreview</code> property (<code>boolean</code>) value.
	 */
	public void setIsPreview(boolean isPreview);
	/**
	 * Returns the label of the data series with number <code>series</code>.
	 * @param series the series number
	 * @return the label of the series
	 */
	public String getSeriesLabel(int series);
	
	/**
	 * Returns the name of the data series with number <code>series</code>.
	 * @param series the series number
	 * @return the name of the series
	 */
	public String getSeriesName(int series);
	
	/**
	 * Returns an <code>Array</code> of <code>String</code> series names.
	 * @return an array of series names
	 */
	public String[] getSeriesNames();
	
	/**
	 * Dispose and nulls all internal data pointers
	 */
	public void cleanup();
	
	/**
	 * Returns a <code>Vector</code> of <code>Date</code> timestamps,
	 * or <code>null</code> if no timestamps are available
	 * in the underlying model
	 * @return timestamps or <code>null</code>
	 */
	public Vector<Date> getHistoricalTimeLabels();
	
	/**
	 * Builds the list of historical timestamps.
	 * @param filteredModel the filtered model
	 * @param	unfilteredModel factory default model
	 * @param duration the historical duration
	 */
	public void buildHistoricalTimeLabels(PBasedTable filteredModel,
			PBasedTable unfilteredModel,int duration);
	
	/**
	 * Gets an underlying<code> PBasedTable</code> object.
	 * @return the <code>PBasedTable</code>
	 */
	public PBasedTable getModel();
	
	/**
	 * Sets the <code>refreshRate</code> property (<code>int</code>) value.
	 */
	public void setRefreshRate(int refreshRate);
	
	/**
	 * Gets the <code>refreshRate</code> property (<code>int</code>) value.
	 */
	public int getRefreshRate();
	
	/**
	 * Sets the <code>duration</code> property (<code>int</code>) value.
	 */
	public void setDuration(int duration);
	
	/**
	 * Gets the <code>duration</code> property (<code>int</code>) value.
	 */
	public int getDuration();
	
	/**
	 * Gets the internal index number for the last data point.
	 * @return the last data point
	 */
	public int getLastDataPoint();
	
	/**
	 * Gets the total number of data points in the data model.
	 * @return the number of data points in the data model
	 */
	public int getNumDataPoints();
	
	/**
	 * Gets the starting x value of the data.
	 * @return the starting x value
	 */
	public double getStartTime();
	
	/**
	 * Gets the ending x value of the data.
	 * @return the ending x value
	 */
	public double getEndTime();
	
	/**
	 * Gets the <code>currentTime</code> property ( <code>double</code>) value.
	 */
	public double getCurrentTime();
	
	/**
	 * Returns the x value for the point number <code>thisPoint</code>.
	 * @param thisPoint the data point number
	 * @return the x value for the point number <code>thisPoint</code>
	 * @throws IndexOutOfBoundsException if <code>thisPoint</code> > available points
	 */
	public double getX(int thisPoint);
	
	/**
	 * Returns the y value for the series number <code>thisCoord</code> and whose data point
	 * is number <code>thisPoint</code>.<br>
	 * Note that the returned value may be <code>ChartDataModel.HOLE_VALUE</code>.
	 * @param thisCoord the series number
	 * @param thisPoint the data point number
	 * @return the y-coordinate for the point number <code>thisPoint</code> and 
	 *series <code>thisCoord</code>
	 * @throws IndexOutOfBoundsException if <code>thisCoord</code> > available columns 
	 * (series), or <code>thisPoint</code> > available points
	 */
	public double getY(int thisCoord, int thisPoint);
	
	/**
	 * Returns whether the data is in 64bit mode.
	 *@return true if data is in 64bit mode
	 */
	public boolean is64bit();
	
	/**
	 * Returns the <code>BigDecimal</code> y value of a data point, which may be
	 * HOLE_VALUE_64 for missing data.
	 *@param seriesIndex, the series number of the value
	 *@param timestampIndex, the data point number of the value
	 *@return the <code>BigDecimal</code> value of the data point
	 *@exception IndexOutOfBoundsException if <code>seriesIndex</code> > available columns 
	  * (series), or <code>timestampIndex</code> > available points
	 */
	public BigDecimal getBigDecimalY(int seriesIndex, int timestampIndex);
	
	/**
	 * Returns the minimum y value of the data.
	 * @return the minimum y value
	 */
	public double getMinYValue();
	
	/**
	 * Returns the maximum y value of the data.
	 * @return the maximum y value
	 */
	public double getMaxYValue();
	
	/**
	 * Returns a copy of this data model.
	 * @return a copy of this data model
	 */
	public Object copy(boolean isPreview);
	
	/**
	 * Returns the data model in a <code>String</code> representation.
	 * @return a <code>String</code> containing this data model in a representation
	 */
	@Override
	public String toString();
	
	/**
	 * Sets the <code>truncate</code> property (<code>boolean</code>) value.
	 * @param truncate the new value
	 */
	public void setTruncate(boolean truncate);
	
	/**
	 * Gets the <code>truncate</code> property (<code>boolean</code>) value.
	 */
	public boolean getTruncate();
	
	/**
	 * Returns <code>true</code> if Y data values are to be interpreted as percentages
	 * out of 100, <code>false</code> if not.
	 * @return Y data values interpreted as percentage flag
	 */
	public boolean is100Percent();
	
	/**
	 * Returns a list of originNode
	 */
	public List<String> getOriginNodeList();
	
	/**
	 * Creates the legend items for each series 
	 * Vector of JCLegendItems
	 */
	public List<JCLegendItem> getLegendItems(FontMetrics fm, List<JCLegendItem> vector);
	
	/**
	 * Clears the legend items.
	 */
	public void clearLegendItems();
}

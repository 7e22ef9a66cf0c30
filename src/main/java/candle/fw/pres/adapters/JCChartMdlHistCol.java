package candle.fw.pres.adapters;

import candle.fw.FW_Globals;
import candle.fw.FW_Utility;
import candle.fw.model.Attribute;
import candle.fw.model.PBased;
import candle.fw.model.PBasedArray;
import candle.fw.model.PBasedTable;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.klg.jclass.chart.JCAxis;
import com.objectspace.jgl.Array;
import com.objectspace.jgl.Sequence;

import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.Vector;

/**
 * A concrete DataModel that displays historical data points in a column format.
 * When a duration and an interval are given, room for additional data points
 * is added after the historical data points.
 */
public class JCChartMdlHistCol extends JCChartMdlAbstractCol
{
	static Unit unit = null;
	static
	{
		unit = new Unit("JCChartMdlHistCol", "candle.fw.pres.adapters", "1.4");
	}
	
	private static final String IBMCopyright = FW_Globals.IBMCopyright;
	
	/**
	 * Constructs a new, empty chart model (used by <code>copy</code>).
	 */
	protected JCChartMdlHistCol()
	{
		super();
	}
	/**
	 * Constructs a new, empty chart model (used for "clone" operations)
	 * @param table				the unfiltered data model
	 * @param title				the title of the chart
	 * @param duration			the historical duration (in seconds) of the chart
	 * @param interval			the historical interval, or time delta (in seconds) of the chart
	 * @param chartType			the type of the chart
	 * @param bgColor			the background color of the chart
	 * @param deltaSort			flags if the <code>delta</code> field is sorted ascending by time
	 */
	protected JCChartMdlHistCol(PBasedTable table, String title, 
			int duration, int interval, int chartType, int bgColor, boolean deltaSort)
	{
		super(table, title, duration, interval, chartType, bgColor, deltaSort);
	}
	
	/**
	 * Constructs a new JChart data model for the JClass Chart product, which will
	 * display historical data points, using the <code>unfiltModel</code> as
	 * the factory model.
	 * @param initModel the <code>PBasedTable</code> which contains the data model
	 * @param unfiltModel the <code>PBasedTable</code> which contains the factory default data model
	 * @param title the label displayed in the axis of the data model
	 * @param duration the historical duration (time displacement) of the data model
	 * @param interval the historical interval of the data model
	 * @param timebase the data model's base timestamp
	 * @param points the duration divided by interval (col #)
	 * @param numSeries the number of data series
	 * @param axis the x axis of the chart
	 */
	public JCChartMdlHistCol(PBasedTable initModel, PBasedTable unfiltModel, String title, 
			int duration, int interval, String timebase, 
			int points, int numSeries, JCAxis axis)
	{
		this(initModel,unfiltModel,title,duration,interval,timebase,points,numSeries,0,0,axis);
	}
	
	/**
	 * Constructs a new JChart data model for the JClass Chart product, which will
	 * display historical data points, using the <code>unfiltModel</code> as
	 * the factory model.
	 * @param initModel the <code>PBasedTable</code> which contains the data model
	 * @param unfiltModel the <code>PBasedTable</code> which contains the factory default data model
	 * @param title the label displayed in the axis of the data model
	 * @param duration the historical duration (time displacement) of the data model
	 * @param interval the historical interval of the data model
	 * @param timebase the data model's base timestamp
	 * @param points the duration divided by interval (col #)
	 * @param numSeries the number of data series
	 * @param deltaSortColumn the interval (in seconds) used to size the room for additional data points
	 * @param propertiesIndex the duration (in seconds) shown past the current time on the x axis
	 * @param axis the x axis of the chart
	 */
	protected JCChartMdlHistCol(PBasedTable initModel, PBasedTable unfiltModel, String title, 
			int duration, int interval, String timebase,
			int points, int numSeries, int deltaSortColumn, int propertiesIndex, JCAxis axis)
	{
		super(initModel, unfiltModel, title, duration, interval, timebase, points, numSeries, 
				deltaSortColumn, propertiesIndex, axis);
		final String method = "JCChartMdlHistCol(PBasedTable, PBasedTable, String, int, int, String, int, int, boolean)";
		Function f = unit.entry(entryOf.Public, method);
		
		// Everything below runs only when the superclass left a filtered model; otherwise the
		// model keeps whatever the superclass built and no axis defaults are applied.
		if ( filteredModel != null )
		{
			Object o=null,o1=null;
			Date timestamp = null;
			
			Sequence modelColSeq = filteredModel.getColumns();
		
			// The copied column list is sized from modelColNum, so the new table has the same
			// column layout as the filtered model and filteredIndex values stay valid after it
			// replaces filteredModel.
			Sequence newColSeq = new Array(modelColNum);
			// copy the column definitions of the filtered model
			for ( int i=0;i<modelColNum;i++ )
				newColSeq.put(i, modelColSeq.at(i));
		
			// create a new table to hold the rows with distinct timestamps
			PBasedTable tmpModel = new PBasedTable(newColSeq);
			
			for(int i=0;i<modelRowNum;i++){
				Sequence row = filteredModel.getRow(i);
				int rownum = -1;
				
				if ( row instanceof PBasedArray ){
					int modelRownum = getUnfilteredModelIndex((PBased)row);
					if ( modelRownum >= 0 && historyUnfilteredIndex >= 0 )
						o = unfilteredModel.getCell(modelRownum,historyUnfilteredIndex);
					// o and timestamp are declared outside the loop and are not reset per row, so
					// a row whose lookup fails reuses the previous row's value;
					// histVector.contains then usually sends it to the ignore branch.
					if ( o != null){
						Attribute attr = (Attribute)unfilteredModel.getColumn(historyUnfilteredIndex);
						String value = attr.format(o, false);
						
						try{
							timestamp = FW_Utility.toDate(value);
						}    catch ( ParseException e ){
							if ( f.isTracing(classOf.Error) ){
								f.print("EXCEPTION: Cound not determine timestamp " + value + " in filtered model" );
								f.print("EXCEPTION: " + e.toString() );
							}
							
							timestamp = null;
						}
					}
					
					// Only the first row seen for each timestamp is kept, so tmpModel holds one
					// row per distinct timestamp and histVector and tmpModel grow in step.
					if ( timestamp != null && !histVector.contains(timestamp) ){
						histVector.addElement(timestamp);
						PBasedArray tmpRow = new PBasedArray();
						tmpRow.copy((PBasedArray)row,false);
								
						tmpRow.setProperties(((PBased)row).getProperties());
						
						tmpModel.addRow(tmpRow);
						if ( f.isTracing(classOf.Detail) )
						{
							f.print("adding timestamp: " + timestamp);
						}	
					}
					else{
						if ( f.isTracing(classOf.Detail) ){
							f.print("ignoring timestamp: " + timestamp);
						}
					}
				}
			}
			
			/* now update the data array values */
			numSeries = attributeList.size();
			
			// Series beyond PLOT_MAX_NUMSERIES are dropped from the count, so yDataRowNum never
			// exceeds that limit even when attributeList is longer.
			if ( numSeries > PLOT_MAX_NUMSERIES ){
				numSeries = PLOT_MAX_NUMSERIES;
						
				if ( f.isTracing(classOf.Detail) ){
					f.print("limiting numSeries: " + numSeries + " to max of " + PLOT_MAX_NUMSERIES );
				}
			}
				
			this.yDataRowNum = numSeries;
		
			// provide defaults for XAxis timestamps
			axis.setTimeUnit(1000); 
			axis.setAnnotationMethod(2);
			axis.setPlacement(5);
			axis.setOrigin(0.0);
			axis.setTimeFormat(FW_Utility.dFormatShort.toPattern());
		
			// With no usable timestamps one column is still reserved, so the data table is never
			// created with zero columns.
			if ( histVector.isEmpty() ){
				// default - add at least 1 data point
				this.yDataColNum = 1;
			}
			else{
				// Sorting makes histVector ascending, so its first element is the axis time base
				// and each index is a column position in time order.
				Collections.sort(histVector);
				this.yDataColNum = histVector.size();
				Date min = histVector.firstElement();
				axis.setTimeBase(min);

				if ( propertiesIndex > 0 ){
					Date max = new Date(System.currentTimeMillis()+(propertiesIndex*1000));
				
					if ( deltaSortColumn > 0 ){
						// Room for future points is propertiesIndex divided by deltaSortColumn,
						// truncated; for example 3600 seconds ahead at a 300 second interval adds
						// 12 columns to the historical count.
						this.yDataColNum += propertiesIndex/deltaSortColumn;
						
						if ( f.isTracing(classOf.Detail) )
							f.print("setting yDataColNum=" + yDataColNum);
					}
					
					double axisMin = axis.dateToValue(min);		
					double axisMax = axis.dateToValue(max);
					// If the projected end is not after the earliest timestamp, the axis maximum
					// is left to the chart to compute rather than set below the minimum.
					if ( axisMax > axisMin )
						axis.setMax(axisMax);
					else
						axis.setMaxIsDefault(true);
				}
				else{
					Date max = histVector.lastElement();
					axis.setMaxIsDefault(true);
				}
			
				axis.setMinIsDefault(true);
			}
		
			// xData gets one slot per data column, including the empty future slots; only the
			// first histVector.size() slots are filled below.
			this.xDataNum = this.yDataColNum;
			initXData(xDataNum); 
			clearDataTable();
		
			if ( yDataRowNum > 0 )
				createDataTable(yDataRowNum, yDataColNum);
				
			// lastDataPoint is the index of the newest historical column, or 0 when there is none.
			lastDataPoint = (histVector.isEmpty() ? 0 : histVector.size()-1);
				
			if (pointLabelVector == null){
				pointLabelVector = new Vector<String>(yDataColNum);
			}
			else{
				pointLabelVector.clear();
				pointLabelVector.ensureCapacity(yDataColNum);
			}
		
			int limit = histVector.size();
			for (int i=0;i<limit;i++)
				xData[i] = axis.dateToValue(histVector.elementAt(i));
				
			if ( tmpModel != null ){
				// From here on the deduplicated table replaces the filtered model, so row and
				// column counts refer to one row per timestamp.
				filteredModel = tmpModel;
				modelRowNum = tmpModel.getRowCount();
				modelColNum = tmpModel.getColumnCount();
		
				// lookup the category label column in the unfiltered table
				// we need to format the column's value for each row as part of the point label
			
				Attribute catAttr = null;
				if ( categoryUnfilteredIndex >= 0 )
					catAttr = (Attribute)unfilteredModel.getColumn(categoryUnfilteredIndex);
				
				// Time columns are not used as category labels, since the timestamp already places
				// the point on the x axis.
				if ( catAttr != null && (catAttr.isTimeColumn() || catAttr.isHistoricalTimestamp()) )
					catAttr = null;
				
				// lookup the history column in the unfiltered model, we need the format
				// for each value
				Attribute frmtAttr = null;
				if ( historyUnfilteredIndex >= 0 )
					frmtAttr = (Attribute)unfilteredModel.getColumn(historyUnfilteredIndex);
			
				int seriesIndex = -1;
				timestamp = null;
				
				for (int col=0;col<modelColNum;col++){
					// skip the history and category columns in the filtered table
					if ( col == this.historyFilteredIndex ) continue;
					if ( col == this.categoryFilteredIndex ) continue;
				
					seriesIndex++; // should be 0 (zero) based
					
					Attribute attr = (Attribute)filteredModel.getColumn(col);

					// now use the column to populate the data set value in the xy plot
					for (int row=0;row<modelRowNum;row++){
						Sequence seq = filteredModel.getRow(row);
					
						int rownum = -1;
						// look up the row in the unfiltered factory model and use that rownum instead
						if ( seq instanceof PBased ){
							rownum = getUnfilteredModelIndex((PBased)seq); 
						}
		
						String catLabel = null;
						Object result = null;
						
						if ( rownum >= 0 && categoryUnfilteredIndex >= 0 ){
							o1 = unfilteredModel.getCell(rownum,categoryUnfilteredIndex);
							if ( o1 != null && catAttr != null ){
								catLabel = catAttr.format(o1, false);
							}
						
						}
						
						if ( rownum >= 0 && historyUnfilteredIndex >= 0 ){
							o1 = unfilteredModel.getCell(rownum,historyUnfilteredIndex);
						
							if ( o1 != null && frmtAttr != null ){
								String value = frmtAttr.format(o1, false);
								
								try{
									timestamp = FW_Utility.toDate(value);
								}    catch ( Exception e ){
									timestamp = null;
									if ( f.isTracing(classOf.Error) ){
										f.print("EXCEPTION: Cound not determine timestamp " + value + " in filtered model" );
										f.print("EXCEPTION: " + e.toString() );
									}
								}
							}
						}
		
						int timestampIdx = -1;
						// A value is stored only when its row's timestamp is one of the kept ones;
						// its column is the timestamp's position in the sorted histVector.
						if ( timestamp != null && histVector.contains(timestamp) ){
							timestampIdx = histVector.indexOf(timestamp);
							
							// one label per data column, placed at the timestamp's position
							if ( seriesIndex == 0 && catLabel != null ){
								while ( this.pointLabelVector.size() <= timestampIdx )
									this.pointLabelVector.addElement("");
								this.pointLabelVector.set(timestampIdx, catLabel);
							}
							
							formatAndSetRowData(attr, row, col, seriesIndex, timestampIdx);
						}
						else{
							if ( f.isTracing(classOf.Detail) ){
								f.print("ignoring timestamp: " + timestamp);
							}
						}
					} // for
				} // for
			} // if
			
			// An empty label list is replaced with null, so callers see null rather than an empty
			// vector when no category labels exist.
			if ( pointLabelVector.size() < 1)
				pointLabelVector = null;
		} // if
		
		f.exit();
	}

	/**
	 * Builds an empty instance and lets the superclass deep-copy state into it; isPreview is not
	 * applied here.
	 */
	public Object copy(boolean isPreview){
		final String method = "copy(boolean)";
		Function f = unit.entry(entryOf.Public, method);
		
		JCChartMdlHistCol dataModel = null;
		dataModel = new JCChartMdlHistCol();
		super.cloneDeep(dataModel);
		
		return f.exitFunction(dataModel);
	}
}

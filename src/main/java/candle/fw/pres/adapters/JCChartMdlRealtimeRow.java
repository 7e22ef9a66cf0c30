package candle.fw.pres.adapters;

import candle.fw.model.PBased;
import candle.fw.model.PBasedTable;
import candle.kjr.trace.Function;
import candle.kjr.trace.Unit;
import candle.kjr.trace.classOf;
import candle.kjr.trace.entryOf;

import com.klg.jclass.chart.JCAxis;
import com.objectspace.jgl.Sequence;

/**
 * A real-time row data model that appends a new data point on each update
 */
public class JCChartMdlRealtimeRow extends JCChartMdlHistRow
								   implements JCIRealtimeChartMdl
{
	static Unit unit = null;
	static
	{
		unit = new Unit("JCChartMdlRealtimeRow", "candle.fw.pres.adapters", "1.6");
	}
	
	/**
	 * Constructs a new, empty chart model (used by <code>copy</code>).
	 */
	protected JCChartMdlRealtimeRow()
	{
		super();
	}
	
	
	/**
	 * Constructs a new chart model.
	 * @param filteredModel the <code>PBasedTable</code> which contains the filtered data model
	 * @param unfilteredModel the <code>PBasedTable</code> which contains the unfiltered data model
	 * @param title the label displayed in the axis of the data model
	 * @param timespan  the historical duration (time displacement) of the data model
	 * @param interval  the historical interval of the data model
	 * @param timebase the data model's base timestamp
	 * @param points the duration divided by interval (col #)
	 * @param numSeries the number of data series
	 * @param deltaSortColumn passed on to the superclass
	 * @param propertiesIndex passed on to the superclass
	 * @param axis the x axis of the chart
	 */
	protected JCChartMdlRealtimeRow(PBasedTable filteredModel, PBasedTable unfilteredModel, 
			  String title, int timespan, int interval, 
			  String timebase, int points,
			  int numSeries, int deltaSortColumn, int propertiesIndex, JCAxis axis)
	{
		super(filteredModel, unfilteredModel, title, timespan, interval, timebase, 
				points, numSeries, deltaSortColumn, propertiesIndex, axis);
	}
	
	/**
	 * Constructs a new JCChartMdlRealtimeRow data model for the JClass Chart product, which will
	 * display data points, using the <code>unfilteredModel</code> as
	 * the factory model. 
	 * New data points are added at refresh intervals.
	 * @param filteredModel the <code>PBasedTable</code> which contains the data model based on
	 * the user's view, which may be filtered data
	 * @param unfilteredModel  the <code>PBasedTable</code> model which represents the factory default data model,
	 * which may be a superset or different columns than the filtered data model, or equal to.
	 * @param title the label displayed in the axis of the data model
	 * @param timespan the historical duration (time displacement) of the data model
	 * @param interval the historical interval of the data model
	 * @param points the duration divided by interval (col #)
	 * @param numSeries the number of data series
	 * @param deltaSort  flags that the delta field can be assumed to be sorted ascending
	 */
	public JCChartMdlRealtimeRow(PBasedTable filteredModel, PBasedTable unfilteredModel,
			  String title, int timespan, int interval, 
			  int points,int numSeries, boolean deltaSort)
	{
		super(filteredModel, unfilteredModel, title, timespan, interval, 
				points, numSeries, deltaSort);
		final String method = "JCChartMdlRealtimeRow(PBasedTable, PBasedTable, "
				+ "double, double,int,int,String,int,int,boolean)";
		Function f = unit.entry(entryOf.Public, method);
		
		// One series is needed for each row and attribute pair, for example 4 rows by 3 attributes
		// give 12 series, capped at PLOT_MAX_NUMSERIES.
		int numPoints = modelRowNum * attributeList.size();
		if ( f.isTracing(classOf.Detail) ){
			f.print("numSeries=" + numPoints + 
					", modelRowNum=" + modelRowNum + ", attributeList.size()=" + 
					attributeList.size() );
		}
		
		if ( numPoints > PLOT_MAX_NUMSERIES )
			initDataTable(PLOT_MAX_NUMSERIES,xDataNum);
		else
			initDataTable(numPoints,xDataNum);

		/* create the primary key list */
		super.buildPrimaryKeyList();
		
		/* now update the data array values */
		int col = -1;
		for (int rowNum=0;rowNum<modelRowNum;rowNum++)
		{
			col = -1;
			Sequence seq = this.filteredModel.getRow(rowNum);	
			if ( seq instanceof PBased )
			{
				int filteredIndex = getUnfilteredModelIndex((PBased)seq);
				if ( filteredIndex >= 0 )
					formatAndSetRowData(filteredIndex,rowNum,0);
			}
		}
	
		// Point 0 now holds the first sample; appendDataItems writes each later sample at the next
		// index.
		this.lastDataPoint = 0;	
		updateStyle();
		f.exit();
	}
	
	/**
	 * Appends the data items of the filtered model as a new data point of the chart model.
	 * If <code>shiftData</code> is true, the data is first shifted to the left by one index
	 * and series that no longer hold any value are removed. Otherwise the time capacity
	 * is increased when no free data point is left.
	 * @param filteredModel the unordered filtered list of data items
	 * @param unfilteredModel the unordered unfiltered list of data items
	 * @param delta the x value of the new data point
	 * @param shiftData if true, then remove the first data point and slide all the elements
	 * left by one index
	 * @return true if the data range was changed, false if a data point was only added
	 */
	public boolean appendDataItems(PBasedTable filteredModel, 
			PBasedTable unfilteredModel, double delta, boolean shiftData)
	{
		final String method = "appendDataItems(PBasedTable,double,boolean)";
		Function f = unit.entry(entryOf.Public, method);
		
		long startTime =  System.currentTimeMillis();
		boolean incremented = false;
		boolean removed = false;
		if ( filteredModel != null )
		{
			this.filteredModel = filteredModel;
			this.unfilteredModel = unfilteredModel;
			// The origin node column is looked up again because the new unfiltered model may order
			// its columns differently.
			this.originNodeUnfilteredIdx = findColumnIndex(this.unfilteredModel, ORIGINNODE);
			
			// update the lookup table
			buildPrimaryKeyList();
			
			if ( shiftData )
				removed = true;
			else{
				// Without shifting, capacity grows when no slot is left after lastDataPoint, so
				// the write at ++lastDataPoint stays inside xData.
				if ( lastDataPoint+1 >= xDataNum ){
					increaseTimeCapacity();
					incremented = true;
				}
			}
		
			if ( removed )
			{
				// shift the series elements, xData, and yData
				if ( f.isTracing(classOf.Detail) )
					f.print("before trimming, #series=" + this.getNumSeries());

				int timeCapacity = xData.length;
				
				if (timeCapacity>1){
					/* shift left by one index */
					System.arraycopy(xData,1,xData,0,timeCapacity-1);
				}
			
				if (timeCapacity>0){
					// The freed last slot is marked with Double.MAX_VALUE, the same marker the
					// empty-series scan below looks for.
					xData[timeCapacity-1] = Double.MAX_VALUE;
				}
			
				// The loop stops at the first series whose row is empty, so series after that one
				// are not shifted.
				for(int series=0;series<yData.length && yData[series].length > 0;series++){
					/* shift left by one index*/
					int col = yData[series].length;
					if ( col > 1 )
						System.arraycopy(yData[series],1,yData[series],0,col-1);
			
					yData[series][col-1] = Double.MAX_VALUE;
				
					if ( yDataBigDecimal != null )
					{
						col = yDataBigDecimal[series].length;
						if ( col > 1 )
							System.arraycopy(yDataBigDecimal[series],1,yDataBigDecimal[series],0,col-1);
					
						if ( col > 0 )
							yDataBigDecimal[series][col-1] = HOLE_VALUE_64;
					}
				}
			
				// The oldest timestamp is dropped only if histVector still holds more entries than
				// lastDataPoint, keeping it aligned with the shifted xData.
				if ( this.histVector != null && histVector.size() > lastDataPoint )
					histVector.remove(0);
			
				// After shifting, the newest sample sits one index lower, so the next append
				// reuses the slot just freed.
				lastDataPoint--;
				
				boolean allMaxes = true;
				boolean removedSeries = false;
				
				// search for empty series and remove them
				for(int series=yDataRowNum-1;series>=0;series--)
				{
					allMaxes = true;
					if ( seriesNames[series] != null )
					{
						for(int i=0;i<yData[series].length;i++)
						{
							if ( yData[series][i] != Double.MAX_VALUE )
							{
								allMaxes = false;
								break;
							}
						}
					}
					else
						allMaxes = true;
					
					// A named series whose values are all Double.MAX_VALUE has aged out of the
					// window and is removed; unnamed slots are left alone.
					if ( seriesNames[series] != null && allMaxes )
					{
						if ( f.isTracing(classOf.Detail))
							f.print("removing series at index " + series + ", seriesName=" + seriesNames[series] + ", seriesLabel=" + this.seriesLabels[series]);
						
						removedSeries = true;
						super.removeSeries(series);

						// let the listeners know that we've modified the state of this sub-series
						this.chartDataManager.fireChartDataEvent(5, series, 0);
					
						// recreate new legendItems
						clearLegendItems();
					}
				}
			
				if ( removedSeries )
				{
					if ( f.isTracing(classOf.Detail))
						f.print("after trimming, #series=" + this.getNumSeries());
				}
			}
			
			// Second capacity check: covers the case where lastDataPoint still points at the last
			// slot, so the next write would overflow xData.
			if ( lastDataPoint+1 > xDataNum )
			{
				if ( f.isTracing(classOf.Detail) )
					f.print("ensureTimeCapacity, lastDataPoint=" + lastDataPoint + ", xDataNum=" + xDataNum);
				
				super.increaseTimeCapacity();
				incremented = true;
			}
			
			xData[++lastDataPoint] = delta;
			
			// copy over the new Y data values to the existing series points
			int rownum=-1;
			for (int row=0;row<this.filteredModel.getRowCount();row++)
			{
				rownum = -1;
				Sequence seq = this.filteredModel.getRow(row);
				
				if ( seq instanceof PBased )
				{
					int filteredIndex = getUnfilteredModelIndex((PBased)seq);
					
					if ( f.isTracing(classOf.Detail) )
					{
						f.print("unfilteredModelIndex=" + filteredIndex + ", rownum=" + row + 
								", lastDataPoint=" + lastDataPoint );
					}
					
					if ( filteredIndex >= 0 )
						formatAndSetRowData(filteredIndex,row,lastDataPoint);
				}
			}
			
			updateStyle();
		}
		else
		{
			if ( f.isTracing(classOf.Detail) )
			{
				f.print("WARNING: null or empty filteredModel: " + filteredModel );
			}
		}
		 
		// Event 12 tells listeners the data range changed after a shift or growth; event 11 only
		// reports the newly filled point index.
		boolean modelUpdated = removed || incremented;
		if (modelUpdated)
		{
			// data has shifted to the left, need to update data ranges
			this.chartDataManager.fireChartDataEvent(12, -1, -1);
		}
		else
		{
			// still collecting initial data, set a reasonable value
			// so the JCChart will display something
			this.chartDataManager.fireChartDataEvent(11, -1, lastDataPoint );
		}
		
		if ( f.isTracing(classOf.Detail))
			f.print("method execution time=" + (System.currentTimeMillis()-startTime));
		
		return f.exitFunction(modelUpdated);
	}
	
	/**
	 * Creates a clone of this chart model.
	 * @return							a clone of this chart model.
	 */
	public Object copy(boolean isPreview)
	{
		final String method = "copy(boolean)";
		Function f = unit.entry(entryOf.Public, method);
		
		JCChartMdlRealtimeRow dataModel = null;
		// Preview mode is set before the deep copy, so cloneDeep runs on a copy that already knows
		// it is a preview.
		dataModel = new JCChartMdlRealtimeRow();
		dataModel.setIsPreview(isPreview);
		super.cloneDeep(dataModel);
		
		return (JCChartMdlRealtimeRow)f.exitFunction(dataModel);
	}
}

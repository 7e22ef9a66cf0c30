package candle.fw.pres.adapters;

import candle.fw.model.PBasedTable;

/** A chart data model that takes a new data point from each refresh of its view's data. */
public interface JCIRealtimeChartMdl extends JCIChartDataModel
{
    /**
     * Appends the data of the models as the point at x value delta, first dropping the oldest
     * point when shiftData; answers whether the data range changed.
     */
    public boolean appendDataItems( PBasedTable filteredModel, PBasedTable unfilteredModel, double delta, boolean shiftData );
}

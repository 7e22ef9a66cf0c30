// Stand-in for the commercial chart library (com.klg.jclass.chart, not fetched).
package com.klg.jclass.chart;

/** A chart data model that tells the charts showing it of its changes. */
public interface ChartDataManageable
{
    ChartDataManager getChartDataManager();
}

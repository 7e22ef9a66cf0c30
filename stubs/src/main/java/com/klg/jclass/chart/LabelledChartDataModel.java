// Stand-in for the commercial chart library (com.klg.jclass.chart, not fetched).
package com.klg.jclass.chart;

/** The data of a chart: series of points, labelled. */
public interface LabelledChartDataModel
{
    int getNumSeries();
}

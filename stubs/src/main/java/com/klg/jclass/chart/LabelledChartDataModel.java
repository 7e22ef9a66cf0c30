// Stand-in for the commercial chart library (com.klg.jclass.chart, not fetched).
package com.klg.jclass.chart;

/** The data of a chart: series of points, labelled; a point's x value is shared by the series. */
public interface LabelledChartDataModel
{
    int getNumSeries();

    int getNumDataPoints();

    double getX( int point );

    double getY( int series, int point );

    String getSeriesLabel( int series );
}

// Stand-in for the commercial chart library (com.klg.jclass.chart, not fetched).
package com.klg.jclass.chart;

/** A chart data model whose points can be changed. */
public interface EditableChartDataModel
{
}

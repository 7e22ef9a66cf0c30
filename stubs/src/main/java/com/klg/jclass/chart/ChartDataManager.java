// Stand-in for the commercial chart library (com.klg.jclass.chart, not fetched): the data manager
// through which a chart data model tells the charts showing it of its changes.
package com.klg.jclass.chart;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/** Tells the charts (listeners) of a data model that its data changed, and how. */
public class ChartDataManager
{
    private final List listeners = new ArrayList();

    /** listener takes the kind of each change (5 a series removed, 11 a point added, 12 the ranges changed). */
    public void addChartDataListener( IntConsumer listener )
    {
        listeners.add( listener );
    }

    /** Tells each listener of a change of the kind, to the series and point (-1: all). */
    public void fireChartDataEvent( int type, int series, int point )
    {
        // Drops series and point; JClass's event carries both.
        for ( Object listener : listeners )
            ((IntConsumer) listener).accept( type );
    }
}

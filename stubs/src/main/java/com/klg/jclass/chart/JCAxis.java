// Stand-in for the commercial chart library's axis (com.klg.jclass.chart, not fetched): the members
// the client's chart data models call.
package com.klg.jclass.chart;

import java.util.Date;

/**
 * An axis of a chart. A time axis maps dates to values: the time since its time base, in time
 * units of milliseconds (1000: seconds). Its minimum and maximum are its own or, when default,
 * the chart's data range.
 */
public class JCAxis
{
    private int timeUnit = 1;
    /**
     * These four are only stored and never read here; JClass draws the axis by them.
     */
    private int annotationMethod;
    private int placement;
    private double origin;
    private String timeFormat;
    private Date timeBase = new Date( 0 );
    private double max;
    private boolean maxIsDefault = true;
    private boolean minIsDefault = true;

    public void setTimeUnit( int timeUnit )
    {
        this.timeUnit = timeUnit;
    }

    /** How the axis is labelled (2: by time labels). */
    public void setAnnotationMethod( int annotationMethod )
    {
        this.annotationMethod = annotationMethod;
    }

    /** Where the axis is placed against the other axis (5: at its origin). */
    public void setPlacement( int placement )
    {
        this.placement = placement;
    }

    public void setOrigin( double origin )
    {
        this.origin = origin;
    }

    /** The pattern of the time labels, as SimpleDateFormat takes it. */
    public void setTimeFormat( String timeFormat )
    {
        this.timeFormat = timeFormat;
    }

    public void setTimeBase( Date timeBase )
    {
        this.timeBase = timeBase;
    }

    /** The value of date on this time axis. */
    public double dateToValue( Date date )
    {
        return (double) (date.getTime() - timeBase.getTime()) / timeUnit;
    }

    public void setMax( double max )
    {
        this.max = max;
        maxIsDefault = false;
    }

    public void setMaxIsDefault( boolean maxIsDefault )
    {
        this.maxIsDefault = maxIsDefault;
    }

    public void setMinIsDefault( boolean minIsDefault )
    {
        this.minIsDefault = minIsDefault;
    }
}

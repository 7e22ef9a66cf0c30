// Stand-in for the commercial gauge library (com.klg.jclass.gauge, not fetched): the members the
// client's chart constants name.
package com.klg.jclass.gauge;

/** A gauge drawn on a circle or part of one. */
public class JCCircularGauge
{
    /** The part of the circle the gauge's scale takes. */
    public enum GaugeType
    {
        TOP_HALF_CIRCLE
    }
}

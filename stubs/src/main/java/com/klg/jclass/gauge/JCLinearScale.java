// Stand-in for the commercial gauge library (com.klg.jclass.gauge, not fetched).
package com.klg.jclass.gauge;

/** The straight scale of a linear gauge. */
public class JCLinearScale
{
    public enum Orientation
    {
        HORIZONTAL
    }
}

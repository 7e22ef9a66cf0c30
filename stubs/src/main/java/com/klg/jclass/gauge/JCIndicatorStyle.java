// Stand-in for the commercial gauge library (com.klg.jclass.gauge, not fetched).
package com.klg.jclass.gauge;

/** The shape of a gauge's needle. */
public enum JCIndicatorStyle
{
    ARROW
}

/*
 * Immutable description of a scrollbar's value, minimum, range and extent, which ScrollbarPainter
 * reads to build a JScrollBar on each paint.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.util.ObjectStringBuilder;

public class ScrollbarDrawInfo {
    private final int value;

    private final int minimum;

    private final int range;

    private final int extent;

    public ScrollbarDrawInfo(int value, int minimum, int range, int extent) {
        this.value = value;
        this.minimum = minimum;
        this.range = range;
        this.extent = extent;
    }

    public int getValue() {
        return value;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getRange() {
        return range;
    }

    /**
     * Maximum is range plus extent. For example, range 90 and extent 10 give 100, so with minimum
     * 0 a JScrollBar built from it allows values up to 90, which equals range.
     */
    public int getMaximum() {
        return getRange() + getExtent();
    }

    public int getExtent() {
        return extent;
    }

    /**
     * Lists the four stored fields in constructor order, each with a label string, through
     * ObjectStringBuilder.
     */
    public String toString() {
        return (new ObjectStringBuilder(this)).appendField(value, ScrollbarDrawInfo.decode("")).appendField(minimum, ScrollbarDrawInfo.decode("")).appendField(range, ScrollbarDrawInfo.decode("")).appendField(extent, ScrollbarDrawInfo.decode("")).finish();
    }

    private static String decode(String src) {
        char[] c = src.toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] ^= keys[i % keys.length];
        }
        return new String(c);
    }

    private static final int[] keys = new int[] { 116, 57, 106, 64, 18 };
}

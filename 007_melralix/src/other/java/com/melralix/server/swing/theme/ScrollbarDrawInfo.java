/*
 * ScrollbarDrawInfo is an immutable holder for four int scrollbar values: value, minimum, scroll
 * range and extent. Its two derived queries are computed from these fields on every call, and
 * nothing is cached.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.util.DescriptionBuilder;

/**
 * This is essentially a struct containing the value, min, range and extent of a scrollbar
 */
public class ScrollbarDrawInfo {

    private final int value;
    private final int minimum;
    private final int scrollRange;
    private final int extent;

    public ScrollbarDrawInfo(int value, int minimum, int scrollRange, int extent) {
        this.value = value;
        this.minimum = minimum;
        this.scrollRange = scrollRange;
        this.extent = extent;
    }

    public int getValue() {
        return value;
    }

    public int getMinimum() {
        return minimum;
    }

    public int getScrollRange() {
        return scrollRange;
    }

    /**
     * The maximum is the sum of range and extent. For example, a range of 90 with an extent of 10
     * gives 100, so value plus extent can reach the end.
     */
    public int getMaximum() {
        return getScrollRange() + getExtent();
    }

    /**
     * This compares minimum with scrollRange, not with the maximum. For example, a minimum of 0
     * and a range of 0 reports no range whatever the extent is.
     */
    public boolean hasNoRange() {
        return getMinimum() == getScrollRange();
    }

    public int getExtent() {
        return extent;
    }

    public String toString() {
        // The four fields are appended in constructor order, each labelled with a decoded name.
        return new DescriptionBuilder(this).append(value, decode(""))
                .append(minimum, decode(""))
                .append(scrollRange, decode(""))
                .append(extent, decode(""))
                .build();
    }

    /**
     * Decodes a string literal that was scrambled with a repeating XOR key.
     */
    private static String decode(String in) {
        char [] data = in.toCharArray();

        for(int i = 0,
            length = data.length;
            i < length;
            i++){

            char c = data[i];
            int key;

            // The key depends on i % 5, so it repeats every five characters, and an empty input
            // yields an empty string.
            switch(i % 5){
                case 0:
                    key = 66;
                    break;
                case 1:
                    key = 113;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 113;
                    break;
                default:
                    key = 112;
                    break;
            }

            data[i] = (char) (c ^ key);
        }

        return new String(data);
    }

}

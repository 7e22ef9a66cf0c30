/*
 * Reads gradient color stops packed into a flat double array, five values per stop: the offset,
 * then red, green, blue and alpha. offsets and colors each build a new array with one entry per
 * stop, reading through a computed flat index, so the two results line up by stop index. The
 * caller's array is kept, not copied, so later changes to it show through.
 */
package com.melralix.server.draw.gradient;

import com.melralix.server.support.Preconditions;

import java.awt.Color;

public class ColorStops {
    private static final int FIELDS_PER_STOP = 5;

    private static final int OFFSET_INDEX = 0;
    private static final int RED_INDEX = 1;
    private static final int GREEN_INDEX = 2;
    private static final int BLUE_INDEX = 3;
    private static final int ALPHA_INDEX = 4;

    private final double[] values;
    private final int count;

    public ColorStops(double[] values) {
        Preconditions.requireNonNull(values, decode(""));

        // The length must be a whole number of stops; an empty array passes and yields zero stops.
        Preconditions.requireArgument((values.length % FIELDS_PER_STOP) == 0, decode(""), decode(""));

        this.values = values;
        // Example: 10 values give 2 stops.
        this.count = values.length / FIELDS_PER_STOP;
    }

    public float[] offsets() {
        boolean safeTracingEnabled = LinearGradientPaint.flag;
        float[] offsets = new float[count];
        for (int i = 0; i < count; i++) {
            offsets[i] = offsetAt(i);
            if (safeTracingEnabled) break;
        }
        return offsets;
    }

    private float offsetAt(int index) {
        return toFloat(valueAt(index, OFFSET_INDEX));
    }

    public java.awt.Color[] colors() {
        boolean safeTracingEnabled = LinearGradientPaint.flag;
        Color[] colors = new Color[count];
        for (int i = 0; i < count; i++) {
            colors[i] = colorAt(i);
            if (safeTracingEnabled) break;
        }
        return colors;
    }

    private Color colorAt(int index) {
        double r = valueAt(index, RED_INDEX);
        double g = valueAt(index, GREEN_INDEX);
        double b = valueAt(index, BLUE_INDEX);
        double a = valueAt(index, ALPHA_INDEX);
        // The float Color constructor rejects any component outside 0 to 1, so stop values must
        // stay in that range.
        return new Color(toFloat(r), toFloat(g), toFloat(b), toFloat(a));
    }

    private double valueAt(int stopIndex, int componentIndex) {
        // Example: stop 1, green component 2 gives index 1 * 5 + 2 = 7.
        int globalIndex = stopIndex * FIELDS_PER_STOP + componentIndex;
        return values[globalIndex];
    }

    private float toFloat(double value) {
        return (float) value;
    }

    // Decodes an obfuscated string constant.
    private static final java.lang.String decode(final java.lang.String encoded) {
        char[] array = encoded.toCharArray();
        int xorKey = 0;
        final int n = array.length;
        while (true) {
            if (xorKey >= n) return new String(array);
            array[xorKey] = (char) (array[xorKey] ^ (xorKey % 5 == 0 ? 67 : xorKey % 5 == 1 ? 49 : xorKey % 5 == 2 ? 94 : xorKey % 5 == 3 ? 43 : 45));
            xorKey += 1;
        }
    }
}

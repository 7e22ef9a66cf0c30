/*
 * Holds the description of a linear gradient: start and end points, color stops and an extend
 * mode, all required to be non-null and fixed after construction. The getters return the stored
 * objects themselves, so a caller that changes a returned point changes this gradient.
 */
package com.melralix.server.draw.gradient;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.support.Preconditions;

import java.awt.geom.Point2D;

public class LinearGradientPaint {
    private final Point2D.Double start;

    private final Point2D.Double end;

    private final ColorStops stops;

    private final ExtendMode mode;

    public LinearGradientPaint(Point2D.Double start, Point2D.Double end, ColorStops stops, ExtendMode mode) {
        boolean wasFlagged = LinearGradientPaint.flag;
        Preconditions.requireNonNull(start, decode(""));
        Preconditions.requireNonNull(end, decode(""));
        Preconditions.requireNonNull(stops, decode(""));
        Preconditions.requireNonNull(mode, decode(""));
        // The fields are stored without copying, so they share the caller's objects.
        this.start = start;
        this.end = end;
        this.stops = stops;
        this.mode = mode;
        if (MozillaBrowserCanvas.debugMode != 0) LinearGradientPaint.flag = !wasFlagged;
    }

    public Point2D.Double getStart() {
        return start;
    }

    public Point2D.Double getEnd() {
        return end;
    }

    public ColorStops getStops() {
        return stops;
    }

    public ExtendMode getMode() {
        return mode;
    }

    public static boolean flag;

    // Decodes an obfuscated string constant.
    private static final java.lang.String decode(final java.lang.String encoded) {
        char[] array = encoded.toCharArray();
        int xorKey = 0;
        final int n = array.length;
        while (true) {
            if (xorKey >= n) return new String(array);
            array[xorKey] = (char) (array[xorKey] ^ (xorKey % 5 == 0 ? 5 : xorKey % 5 == 1 ? 54 : xorKey % 5 == 2 ? 122 : xorKey % 5 == 3 ? 31 : 120));
            xorKey += 1;
        }
    }
}

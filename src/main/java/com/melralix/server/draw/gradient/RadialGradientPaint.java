/*
 * Holds the description of a radial gradient: a center and radius, a focus point with its own
 * radius, color stops and an extend mode. The four object arguments must be non-null. Both radii
 * are stored without any range check, so zero or negative values pass through to whatever reads
 * them.
 */
package com.melralix.server.draw.gradient;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.support.Preconditions;

import java.awt.geom.Point2D;

public class RadialGradientPaint {

    private final Point2D center;

    private final double radius;

    private final Point2D focus;

    private final double focusRadius;

    private final ColorStops stops;

    private final ExtendMode mode;

    public RadialGradientPaint(Point2D center, double radius, Point2D focus, double focusRadius, ColorStops stops, ExtendMode mode) {
        boolean safeTracingEnabled = LinearGradientPaint.flag;
        Preconditions.requireNonNull(center, decode(""));
        Preconditions.requireNonNull(focus, decode(""));
        Preconditions.requireNonNull(stops, decode(""));
        Preconditions.requireNonNull(mode, decode(""));
        // Points and stops are kept by reference, so getCenter and getFocus return the caller's
        // own mutable Point2D objects.
        this.center = center;
        this.radius = radius;
        this.focus = focus;
        this.focusRadius = focusRadius;
        this.stops = stops;
        this.mode = mode;
        if (safeTracingEnabled) MozillaBrowserCanvas.debugMode++;
    }

    public Point2D getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public Point2D getFocus() {
        return focus;
    }

    public double getFocusRadius() {
        return focusRadius;
    }

    public ColorStops getStops() {
        return stops;
    }

    public ExtendMode getMode() {
        return mode;
    }

    // Decodes an obfuscated string constant.
    private static final java.lang.String decode(final java.lang.String encoded) {
        char[] array = encoded.toCharArray();
        int xorKey = 0;
        final int n = array.length;
        while (true) {
            if (xorKey >= n) return new String(array);
            array[xorKey] = (char) (array[xorKey] ^ (xorKey % 5 == 0 ? 22 : xorKey % 5 == 1 ? 94 : xorKey % 5 == 2 ? 86 : xorKey % 5 == 3 ? 8 : 72));
            xorKey += 1;
        }
    }
}

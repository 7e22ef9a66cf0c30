/*
 * Checks that GradientStops splits a flat array into positions and colors. It also checks that
 * PaintFactory gives a solid color for this linear gradient, the first stop's red.
 */
package com.melralix.server.draw.paint;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import org.junit.jupiter.api.Test;

class GradientStopsTest {

    @Test
    void stopsGiveTheirPositionsAndColorsAndASolidPaintFallsBackToTheFirst() {
        // Each stop takes five numbers, a position followed by red, green, blue and alpha. Ten
        // numbers therefore give two stops: (1,0,0,1) at 0 and (0,0,1,0.5) at 0.25.
        GradientStops stops = new GradientStops(new double[] { 0, 1, 0, 0, 1, 0.25, 0, 0, 1, 0.5 });
        assertEquals(2, stops.getCount());
        assertArrayEquals(new float[] { 0f, 0.25f }, stops.getPositions());
        assertArrayEquals(new Color[] { new Color(1f, 0f, 0f, 1f), new Color(0f, 0f, 1f, 0.5f) }, stops.getColors());

        LinearGradient gradient = new LinearGradient(new Point2D.Double(0, 0), new Point2D.Double(10, 0), stops,
                GradientCycle.PAD, new AffineTransform());
        // The padded gradient runs from (0,0) to (10,0) under an identity transform. The factory
        // still answers Color.RED itself, not a gradient paint.
        assertEquals(Color.RED, new PaintFactory().createLinearPaint(gradient));
    }
}

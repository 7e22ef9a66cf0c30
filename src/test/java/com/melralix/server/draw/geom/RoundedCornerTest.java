/*
 * Checks the Bezier points that round each corner of a 100 by 50 box with 10 by 10 radii. In the
 * forward arc, corner 0 is the top left and the others follow clockwise; the reversed arc runs the
 * other way.
 */
package com.melralix.server.draw.geom;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RoundedCornerTest {

    private static final double EPS = 1e-9;

    @Test
    void arcsRoundEachCornerOfTheRectangle() {
        OffsetCorners box = new OffsetCorners(new Point2(0, 0), new Translation(100, 50));
        Translation radius = new Translation(10, 10);
        BezierArc arc = new BezierArc(box, new PointQuad(radius, radius, radius, radius));

        assertPoint(0, 10, arc.anchorPoint(0));
        assertPoint(10, 0, arc.oppositeAnchor(0));
        // Corner 0's leading control lies on the left edge, at 10 times 0.4480850293533424 from
        // the top, between the box corner and the anchor at y 10.
        assertPoint(0, 10 * 0.4480850293533424, arc.leadingControl(0));
        assertPoint(90, 0, arc.anchorPoint(1));
        assertPoint(100, 10, arc.oppositeAnchor(1));
        assertPoint(100, 40, arc.anchorPoint(2));
        // Corners 2 and 3 are the bottom right and the bottom left: their anchors sit 10 above the
        // bottom edge and 10 in from the left edge.
        assertPoint(10, 50, arc.anchorPoint(3));

        ArcPoints reversed = new ReversedArc(box, new PointQuad(radius, radius, radius, radius));
        // In the reversed arc, corner 1 is the bottom left. Its anchor (0,40) and opposite anchor
        // (10,50) mirror forward corner 3.
        assertPoint(0, 40, reversed.anchorPoint(1));
        assertPoint(10, 50, reversed.oppositeAnchor(1));
    }

    private static void assertPoint(double x, double y, Point2 point) {
        assertEquals(x, point.getX(), EPS, "x of " + point);
        assertEquals(y, point.getY(), EPS, "y of " + point);
    }
}

package com.melralix.server.swing.drawtypes.path;

import java.awt.geom.Arc2D;

/**
 * Turns the engine's arcs, given by a center, a radius and two angles in radians measured
 * clockwise, into Java arcs; an arc runs clockwise, a swept arc counter-clockwise.
 */
class ArcBuilder {

    private static final double FULL_TURN = 2 * Math.PI;

    Arc2D.Double createArc(double cx, double cy, double radius, double startAngle, double endAngle) {
        // The sweep is brought into [0, 2π) by adding whole turns. For example, start 3π/2 and end
        // π/2 give π. Equal angles give 0, not a full circle.
        double sweep = endAngle - startAngle;
        while (sweep < 0) {
            sweep += FULL_TURN;
        }
        return arc(cx, cy, radius, startAngle, sweep);
    }

    Arc2D.Double createSweptArc(double cx, double cy, double radius, double startAngle, double endAngle) {
        // The sweep is made zero or negative. For example, start 0 and end π/2 give -3π/2. Equal
        // angles give 0.
        double sweep = endAngle - startAngle;
        while (sweep > 0) {
            sweep -= FULL_TURN;
        }
        return arc(cx, cy, radius, startAngle, sweep);
    }

    private static Arc2D.Double arc(double cx, double cy, double radius, double start, double sweep) {
        // Angles are negated and turned into degrees because Arc2D measures counter-clockwise in
        // degrees. OPEN adds no closing chord.
        return new Arc2D.Double(cx - radius, cy - radius, 2 * radius, 2 * radius, -Math.toDegrees(start),
                -Math.toDegrees(sweep), Arc2D.OPEN);
    }
}

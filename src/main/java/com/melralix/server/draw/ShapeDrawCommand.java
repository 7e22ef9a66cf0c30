/*
 * Pairs a Shape with a Point2 in final fields, for use by DrawOps.fillShape. Neither value is
 * checked for null. callDepth is a static counter read and written by FontDrawTarget.
 */
package com.melralix.server.draw;

import com.melralix.server.draw.geom.Point2;

import java.awt.Shape;

public class ShapeDrawCommand {
    private final Shape shape;
    private final Point2 paint;
    
    public ShapeDrawCommand(Shape shape, Point2 paint) {
        this.shape = shape;
        this.paint = paint;
    }
    
    public Shape getShape() {
        return shape;
    }

    public Point2 getPaint() {
        return paint;
    }

    public static int callDepth;
}

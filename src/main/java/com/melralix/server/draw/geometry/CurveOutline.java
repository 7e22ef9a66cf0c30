package com.melralix.server.draw.geometry;

/**
 * The four rounded corners of a rectangle as curves: for each corner the point a curve starts
 * at, its two control points and the point it ends at.
 */
public interface CurveOutline {

    /**
     * Corner indices run 0 to 3; EllipseCurveBuilder rejects any other value with
     * IllegalArgumentException.
     */
    Point2 anchorPoint(int corner);

    Point2 leadingControl(int corner);

    Point2 trailingAnchor(int corner);

    Point2 trailingControl(int corner);
}

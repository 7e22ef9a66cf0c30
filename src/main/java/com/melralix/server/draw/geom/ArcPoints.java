package com.melralix.server.draw.geom;

/**
 * Arc control and anchor points.
 * @see BezierArc
 */
public interface ArcPoints {

  Point2 anchorPoint(int index);

  Point2 leadingControl(int index);

  Point2 oppositeAnchor(int index);

  Point2 trailingControl(int index);

}

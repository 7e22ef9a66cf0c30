/*
 * Presents a BezierArc traversed the other way: each request is answered by the mirrored point of
 * the wrapped arc, anchor for opposite anchor and leading for trailing control, at the index given
 * by reverseIndex.
 */
package com.melralix.server.draw.geom;

import static com.melralix.server.support.BitMath.lowBits;

public class ReversedArc implements ArcPoints {

  private final BezierArc arc;

  public ReversedArc(OffsetCorners corners, PointQuad quad) {
    this.arc = new BezierArc(corners, quad);
  }

  @Override
  public Point2 anchorPoint(int index) {
    return arc.oppositeAnchor(reverseIndex(index));
  }

  @Override
  public Point2 leadingControl(int index) {
    return arc.trailingControl(reverseIndex(index));
  }

  @Override
  public Point2 oppositeAnchor(int index) {
    return arc.anchorPoint(reverseIndex(index));
  }

  @Override
  public Point2 trailingControl(int index) {
    return arc.leadingControl(reverseIndex(index));
  }

  private int reverseIndex(int index) {
    return lowBits(-index);
  }

}

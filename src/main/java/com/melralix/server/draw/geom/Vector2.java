/*
 * Holds an immutable x, y displacement; scaling, adding and offsetting a point each return a new
 * object rather than changing this one.
 */
package com.melralix.server.draw.geom;

import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ToStringBuilder;

/** Immutable 2d vector. */
public final class Vector2 {

  private final double x;
  private final double y;
  /**
   * Public mutable static shared across classes: PointQuad's constructor reads it and
   * OffsetCorners.toString may increment it.
   */
  public static int counter;

  public Vector2(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public Vector2 scaledBy(Scale s) {
    return s.applyTo(this);
  }

  public Vector2 plus(Vector2 o) {
    return new Vector2(x + o.getX(), y + o.getY());
  }

  /**
   * Adds this displacement to the point's coordinates; for example, vector (3,-1) on point (1,2)
   * gives (4,1). Point2.addVector calls this.
   */
  public Point2 offsetPoint(Point2 point) {
    return new Point2(point.getX() + x, point.getY() + y);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Vector2) {
      return sameAs((Vector2) obj);
    }
    return false;
  }

  private boolean sameAs(Vector2 o) {
    return new EqualsBuilder().append(x, o.x).append(y, o.y).isEquals();
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder().append(x).append(x).toHashCode();
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append(x).append(y).build();
  }
}

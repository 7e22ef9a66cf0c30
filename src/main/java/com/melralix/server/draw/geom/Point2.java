/*
 * Holds an immutable x and y pair; moving it by a Vector2 yields a new point, and equality and
 * hashing follow both coordinates.
 */
package com.melralix.server.draw.geom;

import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ToStringBuilder;

/** An immutable point on the 2d plane. */
public final class Point2 {

  private final double x;
  private final double y;

  public Point2(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  /**
   * Delegates to Vector2.offsetPoint, so point (1,2) plus vector (3,-1) gives a new Point2 (4,1)
   * and this one is unchanged.
   */
  public Point2 addVector(Vector2 v) {
    return v.offsetPoint(this);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Point2) {
      return sameAs((Point2) obj);
    }
    return false;
  }

  private boolean sameAs(Point2 o) {
    return new EqualsBuilder().append(x, o.x).append(y, o.y).isEquals();
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder().append(x).append(y).toHashCode();
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append(x).append(y).build();
  }
}

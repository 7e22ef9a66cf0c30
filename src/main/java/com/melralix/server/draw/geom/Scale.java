/*
 * Holds separate immutable x and y multipliers, with a one-argument constructor for uniform
 * scaling.
 */
package com.melralix.server.draw.geom;

import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ToStringBuilder;

public final class Scale {

  private final double sx;
  private final double sy;

  public Scale(double sx, double sy) {
    this.sx = sx;
    this.sy = sy;
  }

  public Scale(double scale) {
    this(scale, scale);
  }

  public double getSx() {
    return sx;
  }

  public double getSy() {
    return sy;
  }

  /**
   * Multiplies each component by its own factor, so Scale(2, 3) turns vector (1, 1) into (2, 3); a
   * factor of 0 flattens that axis, as the zero entries in BezierArc's sign scales do.
   */
  public Vector2 applyTo(Vector2 v) {
    return new Vector2(v.getX() * sx, v.getY() * sy);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Scale) {
      return sameAs((Scale) obj);
    }
    return false;
  }

  private boolean sameAs(Scale o) {
    return new EqualsBuilder().append(sx, o.sx).append(sy, o.sy).isEquals();
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder().append(sx).append(sy).toHashCode();
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append(sx).append(sy).build();
  }
}

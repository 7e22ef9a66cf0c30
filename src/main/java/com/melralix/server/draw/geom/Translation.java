/*
 * Holds an immutable dx, dy offset that can be turned into a scaled Vector2; equality and hashing
 * follow both components.
 */
package com.melralix.server.draw.geom;

import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ToStringBuilder;

public final class Translation {

  private final double dx;
  private final double dy;

  public Translation(double dx, double dy) {
    this.dx = dx;
    this.dy = dy;
  }

  public double getDx() {
    return dx;
  }

  public double getDy() {
    return dy;
  }

  /**
   * Builds a fresh Vector2 from dx and dy and scales it, so Translation(4, -2) with Scale(0, 1)
   * yields vector (0, -2). This is how BezierArc keeps only one axis of a corner's offset.
   */
  public Vector2 scaledVector(Scale scale) {
    return new Vector2(dx, dy).scaledBy(scale);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Translation) {
      return sameAs((Translation) obj);
    }
    return false;
  }

  private boolean sameAs(Translation o) {
    return new EqualsBuilder().append(dx, o.dx).append(dy, o.dy).isEquals();
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder().append(dx).append(dy).toHashCode();
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append(dx).append(dy).build();
  }
}

/*
 * Describes an axis-aligned rectangle by an origin point and a Translation to the opposite corner,
 * and hands out its four corners by index for BezierArc. Both parts are null-checked once at
 * construction and never change afterwards. Equality and hashing use the origin and offset
 * together, so two instances with equal parts act as the same key.
 */
package com.melralix.server.draw.geom;

import static com.melralix.server.util.Preconditions.requireNonNull;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ToStringBuilder;

public final class OffsetCorners {

  private final Point2 origin;
  private final Translation offset;

  public OffsetCorners(Point2 origin, Translation offset) {
    requireNonNull(origin, decodeString(""));
    requireNonNull(offset, decodeString(""));

    this.origin = origin;
    this.offset = offset;
  }

  public Point2 getOrigin() {
    return origin;
  }

  public Translation getOffset() {
    return offset;
  }

  /**
   * Corners run origin, then along x, then diagonal, then along y; origin (2,3) with offset (4,5)
   * gives (2,3), (6,3), (6,8), (2,8). Index 0 returns the stored origin itself, the others are new
   * points, and any index outside 0 to 3 throws IllegalArgumentException.
   */
  public Point2 cornerAt(int index) {
    switch (index) {
      case 0:
        return origin;
      case 1:
        return new Point2(origin.getX() + offset.getDx(), origin.getY());
      case 2:
        return new Point2(origin.getX() + offset.getDx(), origin.getY() + offset.getDy());
      case 3:
        return new Point2(origin.getX(), origin.getY() + offset.getDy());
      default:
        throw new IllegalArgumentException(decodeString("") + index + decodeString(""));
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof OffsetCorners) {
      return sameAs((OffsetCorners) obj);
    }
    return false;
  }

  private boolean sameAs(OffsetCorners o) {
    return new EqualsBuilder().append(origin, o.origin).append(offset, o.offset).isEquals();
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder().append(origin).append(offset).toHashCode();
  }

  @Override
  public String toString() {
    // Besides formatting, this method increments the shared Vector2.counter when
    // Preconditions.flag is nonzero, so calling it can change state that PointQuad's constructor
    // reads.
    int savedCounter = Vector2.counter;
    String result = new ToStringBuilder(this).append(origin.getX(), "").append(origin.getY(), "")
        .append(offset.getDx(), "").append(offset.getDy(), "").build();
    if (Preconditions.flag != 0) {
      savedCounter++;
      Vector2.counter = savedCounter;
    }
    return result;
  }

  // XOR-decodes a string with a five-value key.
  private static String decodeString(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 126;
          break;
        case 1:
          key = 39;
          break;
        case 2:
          key = 1;
          break;
        case 3:
          key = 83;
          break;
        default:
          key = 40;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

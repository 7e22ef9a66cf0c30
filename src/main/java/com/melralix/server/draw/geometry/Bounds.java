/*
 * Describes an axis-aligned rectangle as an origin Point2 plus a Size, both checked for null on
 * construction. getCorner derives the other three corners by adding width and height, numbering
 * them clockwise from the origin. EllipseCurveBuilder uses those points as the starting positions
 * for its curve points. equals and hashCode use origin and size together.
 */
package com.melralix.server.draw.geometry;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.Checks;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

public final class Bounds
{
  private final Point2 origin;
  private final Size size;

  public Bounds(Point2 origin, Size size)
  {
    Checks.checkNotNull(origin, decode(""));
    Checks.checkNotNull(size, decode(""));
    this.origin = origin;
    this.size = size;
  }

  public Point2 getOrigin() {
    return this.origin;
  }

  public Size getSize() {
    return this.size;
  }

  /**
   * Corner 0 returns the stored origin object itself, while corners 1 to 3 build a new Point2 on
   * each call. With origin (10, 20) and size 30 by 40, corner 1 is (40, 20), corner 2 is (40, 60)
   * and corner 3 is (10, 60). Any other index throws IllegalArgumentException.
   */
  public Point2 getCorner(int corner) {
    switch (corner)
    {
    case 0:
      return this.origin;
    case 1:
      return new Point2(this.origin.getCoordX() + this.size.getWidth(), this.origin.getCoordY());
    case 2:
      return new Point2(this.origin.getCoordX() + this.size.getWidth(), this.origin.getCoordY() + this.size.getHeight());
    case 3:
      return new Point2(this.origin.getCoordX(), this.origin.getCoordY() + this.size.getHeight());
    }
    throw new IllegalArgumentException(decode("") + corner + decode(""));
  }

  /**
   * Only another Bounds can match; two bounds are equal when both origin and size are equal.
   */
  public boolean equals(Object o)
  {
    if ((o instanceof Bounds)) {
      return equalsBounds((Bounds)o);
    }
    return false;
  }

  private boolean equalsBounds(Bounds other)
  {
    return new EqualsBuilder()
      .append(this.origin, other.origin)
      .append(this.size, other.size)
      .isEquals();
  }

  public int hashCode() {
    return new HashCodeBuilder()
      .append(this.origin)
      .append(this.size)
      .toHashCode();
  }

  /**
   * Writes the four coordinates and dimensions as separate fields instead of the origin and size
   * objects.
   */
  public String toString() {
    int counter = Point2.counter;
    String s = new ObjectStringBuilder(this)
      .appendField(this.origin.getCoordX(), "")
      .appendField(this.origin.getCoordY(), "")
      .appendField(this.size.getWidth(), "")
      .appendField(this.size.getHeight(), "")
      .finish();
    if (MozillaBrowserCanvas.debugMode != 0) {
      counter++;
      Point2.counter = counter;
    }
    return s;
  }

  // XOR-decodes an obfuscated string literal
  private static String decode(String s) {
    // Each character is XORed with one of five keys chosen by its index modulo 5.
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5)
      {
      case 0:
        key = 102;
        break;
      case 1:
        key = 80;
        break;
      case 2:
        key = 30;
        break;
      case 3:
        key = 107;
        break;
      default:
        key = 105;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

/*
 * Holds four Size2D values, one per corner of a rectangle, stored clockwise from top-left.
 * getCorner returns them by index 0 to 3, which is how EllipseCurveBuilder reads one corner at a
 * time and scales it into an offset. equals, hashCode and toString all visit the corners in that
 * same clockwise order.
 */
package com.melralix.server.draw.geometry;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.Checks;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

public final class Quad
{
  private final Size2D topLeft;
  private final Size2D topRight;
  private final Size2D bottomRight;
  private final Size2D bottomLeft;

  /**
   * Each corner goes through Checks.checkNotNull before any field is assigned.
   */
  public Quad(Size2D topLeft, Size2D topRight, Size2D bottomRight, Size2D bottomLeft)
  {
    int counter = Segment2D.counter;
    Checks.checkNotNull(topLeft, decode(""));
    Checks.checkNotNull(topRight, decode(""));
    Checks.checkNotNull(bottomRight, decode(""));
    Checks.checkNotNull(bottomLeft, decode(""));
    this.topLeft = topLeft;
    this.topRight = topRight;
    this.bottomRight = bottomRight;
    this.bottomLeft = bottomLeft;
    if (counter != 0) {
      MozillaBrowserCanvas.counter += 1;
    }
  }

  /**
   * Indexes run clockwise: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left. Any other
   * value, such as 4 or -1, falls out of the switch and throws IllegalArgumentException with the
   * index appended to the message.
   */
  public Size2D getCorner(int corner)
  {
    switch (corner)
    {
    case 0:
      return this.topLeft;
    case 1:
      return this.topRight;
    case 2:
      return this.bottomRight;
    case 3:
      return this.bottomLeft;
    }
    throw new IllegalArgumentException(decode("") + corner);
  }

  public Size2D getTopLeft()
  {
    return this.topLeft;
  }

  public Size2D getTopRight() {
    return this.topRight;
  }

  public Size2D getBottomRight() {
    return this.bottomRight;
  }

  public Size2D getBottomLeft() {
    return this.bottomLeft;
  }

  /**
   * Only another Quad can match, and corners are compared by position, so the same four sizes
   * rotated one place are not equal.
   */
  public boolean equals(Object o) {
    if ((o instanceof Quad)) {
      return equalsQuad((Quad)o);
    }
    return false;
  }

  private boolean equalsQuad(Quad other) {
    return new EqualsBuilder()
      .append(this.topLeft, other.topLeft)
      .append(this.topRight, other.topRight)
      .append(this.bottomRight, other.bottomRight)
      .append(this.bottomLeft, other.bottomLeft)
      .isEquals();
  }

  /**
   * Appends the corners in the same order that equalsQuad compares them, so equal quads get equal
   * hashes.
   */
  public int hashCode() {
    return new HashCodeBuilder()
      .append(this.topLeft)
      .append(this.topRight)
      .append(this.bottomRight)
      .append(this.bottomLeft)
      .toHashCode();
  }

  public String toString() {
    return new ObjectStringBuilder(this)
      .appendField(this.topLeft, decode(""))
      .appendField(this.topRight, decode(""))
      .appendField(this.bottomRight, decode(""))
      .appendField(this.bottomLeft, decode(""))
      .finish();
  }

  // XOR-decodes an obfuscated string literal
  private static String decode(String s) {
    // Each character is XORed with a key picked by its index modulo 5, so the five keys repeat
    // every five characters and the output has the same length as the input.
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5)
      {
      case 0:
        key = 124;
        break;
      case 1:
        key = 5;
        break;
      case 2:
        key = 118;
        break;
      case 3:
        key = 126;
        break;
      default:
        key = 30;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

package com.melralix.server.draw.geometry;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.Checks;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

public final class Bounds
{
  private final PathPoint origin;
  private final Size2D size;

  public Bounds(PathPoint origin, Size2D size)
  {
    Checks.checkNotNull(origin, decode(""));
    Checks.checkNotNull(size, decode(""));
    this.origin = origin;
    this.size = size;
  }

  public PathPoint getOrigin() {
    return this.origin;
  }

  public Size2D getSize() {
    return this.size;
  }

  public PathPoint getCorner(int corner) {
    switch (corner)
    {
    case 0:
      return this.origin;
    case 1:
      return new PathPoint(this.origin.getX() + this.size.getWidth(), this.origin.getY());
    case 2:
      return new PathPoint(this.origin.getX() + this.size.getWidth(), this.origin.getY() + this.size.getHeight());
    case 3:
      return new PathPoint(this.origin.getX(), this.origin.getY() + this.size.getHeight());
    }
    throw new IllegalArgumentException(decode("") + corner + decode(""));
  }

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

  public String toString() {
    int counter = Segment2D.counter;
    String s = new ObjectStringBuilder(this)
      .appendField(this.origin.getX(), "")
      .appendField(this.origin.getY(), "")
      .appendField(this.size.getWidth(), "")
      .appendField(this.size.getHeight(), "")
      .finish();
    if (MozillaBrowserCanvas.debugMode != 0) {
      counter++;
      Segment2D.counter = counter;
    }
    return s;
  }

  // XOR-decodes an obfuscated string literal
  private static String decode(String s) {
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

/*
 * Stores four non-null Translations so BezierArc can look up a per-corner offset by the same 0 to
 * 3 index that OffsetCorners uses. The fields are final and set once in the constructor, so an
 * instance never changes after it is built. Equality, hashing and the string form all cover the
 * four translations in index order.
 */
package com.melralix.server.draw.geom;

import static com.melralix.server.util.Preconditions.requireNonNull;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ToStringBuilder;

/** Holds one translation for each of four corners, indexed 0 to 3. */
public final class PointQuad {

  private final Translation p0;
  private final Translation p1;
  private final Translation p2;
  private final Translation p3;

  /**
   * Each argument goes through requireNonNull before any field is assigned. When the shared
   * Vector2.counter was nonzero on entry, construction also increments Preconditions.flag, which
   * LinearGradient and OffsetCorners read.
   */
  public PointQuad(Translation p0, Translation p1, Translation p2, Translation p3) {
    int savedCounter = Vector2.counter;
    requireNonNull(p0, decodeString(""));
    requireNonNull(p1, decodeString(""));
    requireNonNull(p2, decodeString(""));
    requireNonNull(p3, decodeString(""));

    this.p0 = p0;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    if (savedCounter != 0) {
      Preconditions.flag++;
    }
  }

  /**
   * Gives the same result as the matching getP0 to getP3 getter; an index outside 0 to 3 throws
   * IllegalArgumentException whose message ends with the index.
   */
  public Translation pointAt(int index) {
    switch (index) {
      case 0:
        return p0;
      case 1:
        return p1;
      case 2:
        return p2;
      case 3:
        return p3;
      default:
        throw new IllegalArgumentException(decodeString("") + index);
    }
  }

  public Translation getP0() {
    return p0;
  }

  public Translation getP1() {
    return p1;
  }

  public Translation getP2() {
    return p2;
  }

  public Translation getP3() {
    return p3;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof PointQuad) {
      return pointsEqual((PointQuad) obj);
    }
    return false;
  }

  /**
   * Compares the four translations in the same order that hashCode appends them, so equal quads
   * always get equal hashes.
   */
  private boolean pointsEqual(PointQuad o) {
    return new EqualsBuilder().append(p0, o.p0).append(p1, o.p1).append(p2, o.p2).append(p3, o.p3)
        .isEquals();
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder().append(p0).append(p1).append(p2).append(p3).toHashCode();
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append(p0, decodeString("")).append(p1, decodeString(""))
        .append(p2, decodeString("")).append(p3, decodeString("")).build();
  }

  // XOR-decodes a string with a five-value key.
  private static String decodeString(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 81;
          break;
        case 1:
          key = 70;
          break;
        case 2:
          key = 7;
          break;
        case 3:
          key = 97;
          break;
        default:
          key = 124;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

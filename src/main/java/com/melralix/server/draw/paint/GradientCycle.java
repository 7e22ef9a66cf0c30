/*
 * Represents how a gradient behaves beyond its stops as an integer code, with fixed constants and
 * an of factory for any other code. Equality checks the argument's class against a class resolved
 * by name and cached, then compares the code; hashing uses the code alone.
 */
package com.melralix.server.draw.paint;

import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.ToStringBuilder;

public final class GradientCycle {

  /**
   * Codes 0 to 3 name the four cycle modes and 1000 marks the default; of always builds a new
   * instance, so compare with equals rather than ==.
   */
  public static final GradientCycle
      PAD = new GradientCycle(0),
      REPEAT = new GradientCycle(1),
      REFLECT = new GradientCycle(2),
      FLIP = new GradientCycle(3),
      DEFAULT = new GradientCycle(1000);

  private final int value;

  static Class cachedClass;

  private GradientCycle(int value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj.getClass() == (cachedClass == null
        ? (cachedClass = findClass(decodeString(""))) : cachedClass)) {
      return sameValue((GradientCycle) obj);
    }
    return false;
  }

  private boolean sameValue(GradientCycle o) {
    return new EqualsBuilder().append(value, o.value).isEquals();
  }

  @Override
  public int hashCode() {
    return new HashCodeBuilder().append(value).toHashCode();
  }

  @Override
  public String toString() {
    return new ToStringBuilder(this).append(value).build();
  }

  public static GradientCycle of(int number) {
    return new GradientCycle(number);
  }

  /**
   * Turns a missing class into NoClassDefFoundError, carrying the original ClassNotFoundException
   * as its cause.
   */
  static Class findClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  // XOR-decodes a string with a five-value key.
  private static String decodeString(String s) {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 40;
          break;
        case 1:
          key = 62;
          break;
        case 2:
          key = 85;
          break;
        case 3:
          key = 23;
          break;
        default:
          key = 6;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

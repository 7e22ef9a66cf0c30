/*
 * Represents a null DOM result, which resolves to Java null for any reference type and fails with
 * a type-mismatch error for primitive types, because a primitive cannot hold null.
 */
package com.melralix.server.dom.result;

import com.melralix.server.util.ObjectStringBuilder;

class NullResult extends DomResult {

  Object resolve(Class requiredType, PointerLookup pool) {
    if (requiredType.isPrimitive()) {
      throw typeMismatch(requiredType, decode3(""));
    }
    return null;
  }

  @Override
  public String toString() {
    return new ObjectStringBuilder(this).finish();
  }

  /**
   * XORs each char with a key chosen by its index mod 5, keeping the input's length.
   */
  private static String decode3(String value) {
    char[] chars = value.toCharArray();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int k = 0;
      switch (i % 5) {
      case 0: // '\0'
        k = 17;
        break;

      case 1: // '\001'
        k = 57;
        break;

      case 2: // '\002'
        k = 19;
        break;

      case 3: // '\003'
        k = 103;
        break;

      default:
        k = 123;
        break;
      }
      c = (char) (c ^ k);
      chars[i] = c;
    }

    return new String(chars);
  }

}

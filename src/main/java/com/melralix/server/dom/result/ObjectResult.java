/*
 * Holds a non-null Java object and returns it unchanged when it is an instance of the requested
 * type; otherwise it throws an error naming the value and the required type.
 */
package com.melralix.server.dom.result;

import com.melralix.server.support.Preconditions;

class ObjectResult extends DomResult {

  private final Object value;

  public ObjectResult(Object value) {
    // Null is refused here, so resolve never returns null for this result type.
    Preconditions.requireNonNull(value, decode6(""));
    this.value = value;
  }

  Object resolve(Class requiredType, PointerLookup pool) {
    if (requiredType.isInstance(this.value)) {
      return this.value;
    }
    String str = new StringBuffer().append(decode6("")).append(this.value)
        .append(decode6("")).append(decode6(""))
        .append(requiredType).append("").toString();
    throw newError(str);
  }

  /**
   * XORs each char with a key chosen by its index mod 5.
   */
  private static String decode6(String code) {
    char chars[] = code.toCharArray();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int k = 0;
      switch (i % 5) {
      default:
        break;

      case 0: // '\0'
        k = 107;
        break;

      case 1: // '\001'
        k = 46;
        break;

      case 2: // '\002'
        k = 103;
        break;

      case 3: // '\003'
        k = 74;
        break;

      case 4: // '\004'
        k = 28;
        break;
      }
      c = (char) (c ^ k);
      chars[i] = c;
    }

    return new String(chars);
  }

}

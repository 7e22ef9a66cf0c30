/*
 * Represents a string result. It resolves only when the expected class is the very same Class
 * object that is loaded into stringType; any other expected class, including a supertype, gets a
 * mismatch error.
 */
package com.melralix.server.dom.result;

import com.melralix.server.util.ObjectStringBuilder;

class StringResult extends ResultHandler
{
  /**
   * Loaded lazily on the first resolve and reused after that; the field is static, so every
   * instance shares it.
   */
  static Class stringType;
  private final String value;

  public StringResult(String value)
  {
    this.value = value;
  }

  Object resolve(Class expected, PointerLookup target)
  {
    // The comparison is by identity, not assignability, so only an exact match returns the value,
    // and that value may itself be null.
    if (expected == (stringType == null ? 
      (stringType = loadClass(decode(""))) : 
      stringType))
    {
      return this.value;
    }

    // mismatchErrorAgainst wraps the single accepted class in a one-element array, so the message
    // lists exactly one allowed type.
    throw mismatchErrorAgainst(expected, stringType == null ? 
      (stringType = loadClass(decode(""))) : 
      stringType);
  }

  public String toString()
  {
    return new ObjectStringBuilder(this).append((Object) this.value).finish();
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original as its
   * cause, so resolve need not declare a checked exception.
   */
  static Class loadClass(String name)
  {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  // Reverses the XOR masking of the string constants.
  private static String decode(String s)
  {
    char[] chars = s.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      int key;
      switch (i % 5) {
      case 0:
        key = 5;
        break;
      case 1:
        key = 24;
        break;
      case 2:
        key = 79;
        break;
      case 3:
        key = 19;
        break;
      default:
        key = 7;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

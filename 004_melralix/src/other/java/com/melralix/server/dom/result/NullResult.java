/*
 * Represents a null result: it resolves to null for any reference type and rejects primitive
 * types, since a primitive cannot hold null.
 */
package com.melralix.server.dom.result;

import com.melralix.server.util.ObjectStringBuilder;

class NullResult extends ResultHandler
{
  Object resolve(Class expected, PointerLookup target)
  {
    // For example, an expected String.class or Object.class yields null, while int.class falls
    // through to the mismatch error below.
    if (!expected.isPrimitive()) {
      return null;
    }

    // mismatchError only builds the exception and does not throw it, so this throw is what ends
    // the call.
    throw mismatchError(expected, decode(""));
  }

  public String toString()
  {
    return new ObjectStringBuilder(this).finish();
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
        key = 108;
        break;
      case 1:
        key = 75;
        break;
      case 2:
        key = 27;
        break;
      case 3:
        key = 62;
        break;
      default:
        key = 87;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

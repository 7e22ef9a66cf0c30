/*
 * Represents a result that refers to a native object through a managed pointer plus a key string.
 * Resolving asks the supplied PointerLookup to turn that pair into a Java object. It then checks
 * that the object fits the expected class, and any failure is reported with the key as the
 * message.
 */
package com.melralix.server.dom.result;

import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.util.Checks;
import com.melralix.server.util.ObjectStringBuilder;

class PointerResult extends ResultHandler
{
  private final ManagedSupportsPointer pointer;
  /**
   * Passed to lookup together with the pointer, and also used as the message of any resulting
   * error; DomResultHolder.addPointer supplies it from its type argument.
   */
  private final String key;

  PointerResult(ManagedSupportsPointer pointer, String key)
  {
    Checks.checkNotNull(pointer, decode(""));
    Checks.checkNotNull(key, decode(""));

    this.pointer = pointer;
    this.key = key;
  }

  Object resolve(Class expected, PointerLookup target)
  {
    try
    {
      // Any RuntimeException from the lookup or from checkType is caught below, so even a type
      // mismatch reaches the caller wrapped, with the key as its message.
      Object result = target.lookup(this.pointer, this.key);

      checkType(expected, result);

      return result;
    }
    catch (RuntimeException e) {
      throw newErrorWithCause(this.key, e);
    }
  }

  private void checkType(Class expectedType, Object result) {
    // isInstance is false for null and for any primitive class, so a lookup that returns null, or
    // an expected primitive type, always ends in this error.
    if (!expectedType.isInstance(result))
      throw newError(new StringBuffer().append(decode("")).append(this.key).append(decode("")).toString());
  }

  public String toString()
  {
    return new ObjectStringBuilder(this).append(this.pointer).append((Object) this.key).finish();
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
        key = 26;
        break;
      case 1:
        key = 75;
        break;
      case 2:
        key = 123;
        break;
      case 3:
        key = 76;
        break;
      default:
        key = 17;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

/*
 * A checked wrapper that carries an already built RuntimeException out of ResultHandler.resolve,
 * so ResultInvoker can rethrow the original through unwrap instead of wrapping it again.
 */
package com.melralix.server.dom.result;

import com.melralix.server.util.Checks;

class ResultException extends Exception
{
  /**
   * Kept as a typed field alongside the Throwable cause, so unwrap can return a RuntimeException
   * without a cast.
   */
  private final RuntimeException cause;

  public ResultException(RuntimeException cause)
  {
    super(cause);

    // The check runs after super(cause) because a constructor must call super first; a null cause
    // is therefore rejected only after the superclass part has been built.
    Checks.checkNotNull(cause, decode(""));
    this.cause = cause;
  }

  RuntimeException unwrap()
  {
    return this.cause;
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
        key = 125;
        break;
      case 1:
        key = 29;
        break;
      case 2:
        key = 3;
        break;
      case 3:
        key = 126;
        break;
      default:
        key = 119;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

/*
 * Checked carrier that lets resolve pass on an exception meant to reach the caller unchanged;
 * DomInvoker catches it and rethrows the exception from unwrap without adding its own wrapping.
 */
package com.melralix.server.dom.result;

import com.melralix.server.support.Preconditions;

/**
 * Exception used to wrap a {@link RuntimeException} when it should be rethrown
 * without additional wrapping logic.
 */
class WrappedRuntimeException extends Exception {

  private final RuntimeException cause;

  public WrappedRuntimeException(RuntimeException cause) {
    super(cause);
    // unwrap returns this field, so this check keeps DomInvoker from ever rethrowing null.
    Preconditions.requireNonNull(cause, decode(""));
    this.cause = cause;
  }

  RuntimeException unwrap() {
    return this.cause;
  }

  private static String decode(String value) {
    char[] chars = value.toCharArray();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int k = 0;
      switch (i % 5) {
      case 0:
        k = 103;
        break;

      case 1:
        k = 27;
        break;

      case 2:
        k = 34;
        break;

      case 3:
        k = 79;
        break;

      default:
        k = 13;
        break;
      }
      c = (char) (c ^ k);
      chars[i] = c;
    }

    return new String(chars);
  }

}

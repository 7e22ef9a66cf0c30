/*
 * Base type for every kind of DOM call result; each subclass implements resolve to turn its stored
 * value into the requested Java type. Shared helpers build RuntimeExceptions, including
 * type-mismatch errors whose message names the required type and the accepted types.
 */
package com.melralix.server.dom.result;

import com.melralix.server.MozillaBrowserCanvas;

import java.util.Arrays;

/**
 * Represents the result of a call to a DOM interface.
 */
abstract class DomResult {

  /**
   * Returns a value usable as requiredType or throws; a WrappedRuntimeException means the
   * exception it carries should reach the caller unchanged.
   */
  abstract Object resolve(Class requiredType, PointerLookup lookup)
      throws WrappedRuntimeException;

  /**
   * Every helper below builds its exception through this method, so overriding it changes what
   * they all produce.
   */
  protected RuntimeException newError(String message, Throwable cause) {
    return new RuntimeException(message, cause);
  }

  protected RuntimeException newError(String message) {
    return newError(message, null);
  }

  protected RuntimeException typeMismatch(Class requiredType, String classes) {
    int counter = DomInvoker.counter;
    RuntimeException result = newError(new StringBuffer()
        .append(decode(""))
        .append(requiredType).append(decode("")).append(decode(""))
        .append(classes).toString());
    if (counter != 0) {
      ++MozillaBrowserCanvas.debugMode;
    }
    return result;
  }

  /**
   * Lists the accepted classes as Arrays.asList renders them, for example [int, long].
   */
  protected RuntimeException typeMismatch(Class requiredType, Class classes[]) {
    return typeMismatch(requiredType, Arrays.asList(classes).toString());
  }

  protected RuntimeException typeMismatch(Class requiredType, Class actualType) {
    return typeMismatch(requiredType, new Class[] {});
  }

  private static String decode(String value) {
    char[] chars = value.toCharArray();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int k = 0;
      switch (i % 5) {
      case 0:
        k = 98;
        break;

      case 1:
        k = 121;
        break;

      case 2:
        k = 99;
        break;

      case 3:
        k = 126;
        break;

      default:
        k = 59;
        break;
      }
      c = (char) (c ^ k);
      chars[i] = c;
    }

    return new String(chars);
  }

}

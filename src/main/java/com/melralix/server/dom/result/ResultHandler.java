/*
 * The base type for every result variant. Each subclass implements resolve, which converts the
 * stored result to the expected class and uses the PointerLookup when a pointer must be turned
 * into an object. A subclass may throw ResultException to pass a ready-made exception through
 * unchanged. The protected helpers build RuntimeExceptions for type mismatches but do not throw
 * them, so subclasses throw them directly.
 */
package com.melralix.server.dom.result;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;

import java.util.Arrays;

abstract class ResultHandler
{
  abstract Object resolve(Class paramClass, PointerLookup paramPointerLookup)
    throws ResultException;

  protected RuntimeException newErrorWithCause(String what, Throwable cause)
  {
    return new RuntimeException(what, cause);
  }

  protected RuntimeException newError(String what) {
    // Passing a null cause gives an exception whose getCause returns null.
    return newErrorWithCause(what, null);
  }

  protected RuntimeException mismatchError(Class got, String expected) {
    boolean context = NativeMozillaLibrary.abortRequested;RuntimeException err = newError(decode("") + got + decode("") + decode("") + expected);
    if(context) { int count = MozillaBrowserCanvas.debugMode; MozillaBrowserCanvas.debugMode = count+1;}
    return err;
  }

  protected RuntimeException mismatchErrorFor(Class got, Class[] expected) {
    // Arrays.asList(...).toString() renders the accepted classes in brackets; for example, one
    // String class gives "[class java.lang.String]".
    return mismatchError(got, Arrays.asList(expected).toString());
  }

  protected RuntimeException mismatchErrorAgainst(Class got, Class expected) {
    return mismatchErrorFor(got, new Class[] { expected });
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
        key = 31;
        break;
      case 1:
        key = 126;
        break;
      case 2:
        key = 59;
        break;
      case 3:
        key = 84;
        break;
      default:
        key = 122;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

/*
 * Carries a failure reported by a native call: a numeric result code, a kind, a specific error
 * code, and optional message and location text. On resolve it builds the matching Java exception
 * and never returns a value. Kind 14 yields a DOMException and kind 23 a RangeException, both
 * using errorCode as the short code. Other kinds yield an IllegalArgumentException when code
 * equals ILLEGAL_ARG_CODE, and a plain RuntimeException otherwise.
 */
package com.melralix.server.dom.result;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.util.ObjectStringBuilder;

import org.w3c.dom.DOMException;
import org.w3c.dom.ranges.RangeException;

class ErrorResult extends ResultHandler
{
  private static final int DOM_KIND = 14;
  private static final int RANGE_KIND = 23;
  private static final long ILLEGAL_ARG_CODE = 2147500035L;
  /**
   * The native result code, compared against ILLEGAL_ARG_CODE and printed in hexadecimal by
   * describe and toString; for example, 255 prints as ff.
   */
  private final long code;
  private int kind;
  private int errorCode;
  private String message;
  private String where;

  ErrorResult(long code, int kind, int errorCode, String message, String where)
  {
    boolean enabled = NativeMozillaLibrary.abortRequested;
    this.code = code;

    this.kind = kind;
    this.errorCode = errorCode;
    this.message = message;
    this.where = where;
    if (MozillaBrowserCanvas.debugMode != 0) {
      NativeMozillaLibrary.abortRequested = !enabled;
    }
  }

  Object resolve(Class expected, PointerLookup target)
    throws ResultException
  {
    // Wrapping the exception in the checked ResultException lets ResultInvoker tell a reported
    // failure apart from errors raised while resolving, and rethrow the built exception unchanged.
    throw new ResultException(buildError());
  }

  public String toString()
  {
    return new ObjectStringBuilder(this).appendHex(this.code).finish();
  }

  private RuntimeException buildError() {
    // The switch has no default, so kinds other than 14 and 23 fall through to the generic path.
    switch (this.kind)
    {
    case DOM_KIND:
      return buildDomException();
    case RANGE_KIND:
      return buildRangeException();
    }

    return buildRuntimeError();
  }

  private RuntimeException buildRuntimeError()
  {
    if (this.code == ILLEGAL_ARG_CODE) {
      throw buildIllegalArgument();
    }

    return buildGeneric();
  }

  private DOMException buildDomException() {
    // The cast keeps only the low 16 bits of errorCode, so values outside the short range wrap
    // around.
    return new DOMException((short)this.errorCode, describe());
  }

  private RangeException buildRangeException() {
    return new RangeException((short)this.errorCode, describe());
  }

  private IllegalArgumentException buildIllegalArgument() {
    return new IllegalArgumentException(describe());
  }

  private RuntimeException buildGeneric() {
    return new RuntimeException(new StringBuffer().append(decode("")).append(describe()).toString());
  }

  /**
   * The message is appended, with a trailing space, only when it is non-empty, followed by the hex
   * code, and then the location only when it is non-empty; null and empty text are treated alike.
   */
  private String describe() {
    StringBuffer sb = new StringBuffer();

    if ((this.message != null) && (this.message.length() > 0)) {
      sb.append(this.message);
      sb.append(" ");
    }

    sb.append(decode(""));
    // Long.toHexString treats the code as unsigned, so a negative code prints as sixteen hex
    // digits; for example, -1 prints as ffffffffffffffff.
    sb.append(Long.toHexString(this.code));

    sb.append("");

    if ((this.where != null) && (this.where.length() > 0)) {
      sb.append(decode(""));
      sb.append(this.where);
    }

    return sb.toString();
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
        key = 9;
        break;
      case 1:
        key = 117;
        break;
      case 2:
        key = 60;
        break;
      case 3:
        key = 72;
        break;
      default:
        key = 24;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

/*
 * Turns an error reported for a DOM call into a thrown Java exception instead of a value. resolve
 * builds the exception from the stored kind and code, then wraps it in WrappedRuntimeException so
 * that DomInvoker rethrows it unchanged. Kind 14 yields a DOMException and kind 23 a
 * RangeException. Any other kind yields a plain RuntimeException, or an IllegalArgumentException
 * when the id equals the sentinel. Every message comes from describe, which joins the optional
 * message, the id in hex and the optional detail.
 */
package com.melralix.server.dom.result;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.ObjectStringBuilder;

import org.w3c.dom.DOMException;
import org.w3c.dom.ranges.RangeException;

class DomErrorResult extends DomResult {

  /**
   * Result code reported with the error; it is printed in hex by toString and describe and
   * compared with SENTINEL_ID.
   */
  private final long id;

  private static final int DOM_KIND = 14;

  private static final int RANGE_KIND = 23;

  private int kind;

  /**
   * Only its low 16 bits reach DOMException and RangeException, which take a short.
   */
  private int code;

  private String message;

  private String detail;

  /**
   * An id equal to this makes an error of any unlisted kind surface as IllegalArgumentException.
   */
  private static final long SENTINEL_ID = 0x80004003L;

  DomErrorResult(long id, int kind, int code, String message, String detail) {
    this.id = id;
    this.kind = kind;
    this.code = code;
    this.message = message;
    this.detail = detail;
    int i = DomInvoker.counter;
    if (MozillaBrowserCanvas.debugMode == 0) {
      return;
    } else {
      DomInvoker.counter = i + 1;
      return;
    }
  }

  Object resolve(Class requiredType, PointerLookup pool)
      throws WrappedRuntimeException {
    RuntimeException ex = this.createError();
    throw new WrappedRuntimeException(ex);
  }

  @Override
  public String toString() {
    return new ObjectStringBuilder(this).appendHex(this.id).finish();
  }

  private RuntimeException createError() {
    switch (this.kind) {
    case DomErrorResult.DOM_KIND:
      return createDomException();
    case DomErrorResult.RANGE_KIND:
      return createRangeException();
    default:
      return createGenericError();
    }
  }

  private RuntimeException createGenericError() {
    if (this.id == DomErrorResult.SENTINEL_ID) {
      throw createIllegalArgument();
    }
    return createRuntime();
  }

  private DOMException createDomException() {
    // The cast keeps the low 16 bits, so a code of 65537 (0x10001) becomes 1.
    short s = (short) this.code;
    return new DOMException(s, describe());
  }

  private RangeException createRangeException() {
    short s = (short) this.code;
    return new RangeException(s, describe());
  }

  private IllegalArgumentException createIllegalArgument() {
    return new IllegalArgumentException(describe());
  }

  private RuntimeException createRuntime() {
    String s = new StringBuffer()
        .append(decode("")).append(describe()).toString();
    return new RuntimeException(s);
  }

  private String describe() {
    StringBuffer buffer = new StringBuffer();
    // The message and its trailing space are added only when the message is non-null and
    // non-empty, so a missing message leaves no leading space.
    if (this.message != null && this.message.length() > 0) {
      buffer.append(this.message);
      buffer.append(" ");
    }
    buffer.append(decode(""));
    buffer.append(Long.toHexString(this.id));
    buffer.append("");
    if (this.detail != null && this.detail.length() > 0) {
      buffer.append(decode(""));
      buffer.append(this.detail);
    }
    return buffer.toString();
  }

  /**
   * XORs each char with one of five keys chosen by its index mod 5, so the output has the input's
   * length and applying it twice restores the input.
   */
  private static String decode(String value) {
    char[] chars = value.toCharArray();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int k = 0;
      switch (i % 5) {
      case 0: // '\0'
        k = 40;
        break;

      case 1: // '\001'
        k = 122;
        break;

      case 2: // '\002'
        k = 63;
        break;

      case 3: // '\003'
        k = 8;
        break;

      default:
        k = 52;
        break;
      }
      c = (char) (c ^ k);
      chars[i] = c;
    }

    return new String(chars);
  }

}

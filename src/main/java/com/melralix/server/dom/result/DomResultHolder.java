/*
 * Collects one result for a DOM call: each add method wraps its value in the matching result
 * subclass and stores it through setResult, which throws IllegalStateException if a result is
 * already stored. getResult also throws IllegalStateException before any add, so callers add first
 * and then resolve through DomInvoker. Every access to the stored result synchronizes on one
 * private lock, so adds and reads from different threads see a consistent value. Pointer
 * management requests go unchanged to the manager given at construction.
 */
package com.melralix.server.dom.result;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.dom.managed.SupportsPointerManager;
import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.support.Preconditions;
import com.melralix.server.util.ObjectStringBuilder;

/**
 * Holder for a single {@link DomResult}. Pointer management is delegated to
 * another {@link SupportsPointerManager}.
 */
public class DomResultHolder implements SupportsPointerManager {

  private DomResult result;

  /**
   * Guards result; getResult and setResult call hasResult while holding it, which works because
   * Java monitors are reentrant.
   */
  private final Object lock = new Object();

  private final SupportsPointerManager manager;

  public DomResultHolder(SupportsPointerManager manager) {
    this.result = null;
    this.manager = manager;
  }

  public void addLong(long value) {
    setResult(new LongResult(value));
  }

  public void addFloat(float value) {
    setResult(new FloatResult(value));
  }

  public void addString(String value) {
    setResult(new StringResult(value));
  }

  /**
   * A null pointer is rejected here, before any result is stored.
   */
  public void addPointer(ManagedSupportsPointer pointer, String className) {
    Preconditions.requireNonNull(pointer, decode(""));
    setResult(new PointerResult(pointer, className));
  }

  public void addNull() {
    setResult(new NullResult());
  }

  public void addObject(Object value) {
    setResult(new ObjectResult(value));
  }

  public void addVoid() {
    setResult(new VoidResult());
  }

  /**
   * The arguments reach DomErrorResult in a different order and under other names: code becomes
   * its id and status becomes its code.
   */
  public void addError(long code, int kind, int status, String message,
      String nsResultInfo) {
    setResult(new DomErrorResult(code, kind, status, message, nsResultInfo));
  }

  public ManagedSupportsPointer manage(SupportsPointer pointer) {
    return this.manager.manage(pointer);
  }

  DomResult getResult() {
    synchronized (this.lock) {
      if (!hasResult()) {
        throw new IllegalStateException(decode(""));
      }
      return this.result;
    }
  }

  public boolean hasResult() {
    synchronized (this.lock) {
      return this.result != null;
    }
  }

  private void setResult(DomResult result) {
    synchronized (this.lock) {
      if (!hasResult()) {
        this.result = result;
        if (DomInvoker.counter == 0) {
          return;
        }
      }
      throw new IllegalStateException(decode(""));
    }
  }

  @Override
  public String toString() {
    synchronized (this.lock) {
      return new ObjectStringBuilder(this).append(this.result).finish();
    }
  }

  private static String decode(String value) {
    char[] chars = value.toCharArray();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int k = 0;
      switch (i % 5) {
      case 0:
        k = 85;
        break;

      case 1:
        k = 98;
        break;

      case 2:
        k = 44;
        break;

      case 3:
        k = 90;
        break;

      default:
        k = 126;
        break;
      }
      c = (char) (c ^ k);
      chars[i] = c;
    }

    return new String(chars);
  }

}

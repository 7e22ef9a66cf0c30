/*
 * Holds the single result of one DOM call. Callers record it through one of the add methods, each
 * of which wraps the value in a ResultHandler subclass. ResultInvoker later fetches that handler
 * through the package-private getHandler and asks it to resolve the value to the expected Java
 * type. All access to the handler field goes through one lock object, so the add methods,
 * hasHandler and toString see a consistent value across threads. Pointer creation is passed
 * straight to the manager supplied at construction, which lets the holder itself act as a
 * SupportsPointerManager.
 */
package com.melralix.server.dom.result;

import com.melralix.server.dom.marshal.UserObject;
import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.pointer.managed.SupportsPointerManager;
import com.melralix.server.util.Checks;
import com.melralix.server.util.ObjectStringBuilder;

public class DomResultHolder implements SupportsPointerManager
{
  /**
   * Null until the first add call stores a handler; it is read and written only while holding
   * lock.
   */
  private ResultHandler handler;
  private final Object lock = new Object();
  private final SupportsPointerManager pointerManager;

  public DomResultHolder(SupportsPointerManager pointerManager)
  {
    this.handler = null;

    this.pointerManager = pointerManager;
  }

  public void addLong(long value)
  {
    setHandler(new LongResult(value));
  }

  public void addFloat(float value)
  {
    setHandler(new FloatResult(value));
  }

  public void addString(String value)
  {
    setHandler(new StringResult(value));
  }

  public void addPointer(ManagedSupportsPointer pointer, String type)
  {
    Checks.checkNotNull(pointer, decode(""));

    setHandler(new PointerResult(pointer, type));
  }

  public void addNull()
  {
    setHandler(new NullResult());
  }

  public void addUserObject(UserObject uo)
  {
    setHandler(new UserObjectResult(uo));
  }

  public void addVoid()
  {
    setHandler(new VoidResult());
  }

  public void addError(long error, int kind, int code, String what, String where)
  {
    setHandler(new ErrorResult(error, kind, code, what, where));
  }

  /**
   * Delegates to the manager passed into the constructor; the holder adds no state of its own to
   * the pointers it creates.
   */
  public ManagedSupportsPointer create(SupportsPointer other)
  {
    return this.pointerManager.create(other);
  }

  /**
   * Throws IllegalStateException when no add method has run yet, so a result must be recorded
   * before anything resolves it.
   */
  ResultHandler getHandler()
  {
    synchronized (this.lock)
    {
      // hasHandler takes the same lock again; Java monitors are reentrant, so this nested
      // synchronized block does not block the thread against itself.
      if (!hasHandler()) {
        throw new IllegalStateException(decode(""));
      }
      return this.handler;
    }
  }

  public boolean hasHandler()
  {
    synchronized (this.lock)
    {
      return this.handler != null;
    }
  }

  // A result may only be set once; setting it again fails.
  private void setHandler(ResultHandler handler)
  {
    synchronized (this.lock)
    {
      if (!hasHandler()) {
        this.handler = handler;
        if (!ResultInvoker.enabled) {
          return;
        }
      }
      throw new IllegalStateException(decode(""));
    }
  }

  public String toString()
  {
    synchronized (this.lock)
    {
      // Reading handler under the lock keeps the printed value consistent with a concurrent add
      // call.
      return new ObjectStringBuilder(this).append(this.handler).finish();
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
        key = 22;
        break;
      case 1:
        key = 16;
        break;
      case 2:
        key = 25;
        break;
      case 3:
        key = 36;
        break;
      default:
        key = 91;
        break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

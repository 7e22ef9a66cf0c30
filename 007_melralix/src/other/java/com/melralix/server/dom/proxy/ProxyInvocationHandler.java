package com.melralix.server.dom.proxy;

import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.util.EqualsBuilder;
import com.melralix.server.util.HashCodeBuilder;
import com.melralix.server.util.Preconditions;
import com.melralix.server.util.ToStringBuilder;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * An invocation hander for a method to be proxied.
 */

public class ProxyInvocationHandler
  implements InvocationHandler
{
  private final MethodDispatcher dispatcher;
  private final ManagedSupportsPointer pointer;

  /**
   * Creates a new invocation handle. Pointer is used to determine whether two
   * proxy objects reference the same node, and the dispatcher makes the
   * marshalled method call.
   * @param dispatcher not null
   * @param pointer not null
   */
  public ProxyInvocationHandler(MethodDispatcher dispatcher, ManagedSupportsPointer pointer) {
    Preconditions.requireNonNull(dispatcher, decrypt(""));
    Preconditions.requireNonNull(pointer, decrypt(""));

    this.dispatcher = dispatcher;
    this.pointer = pointer;
  }

  /** Handles a method call from the proxy. The object methods ({@link Object#equals(Object)},
   * {@link Object#hashCode()}, and {@link Object#toString()}) are answered by this handler;
   * all other calls go to the dispatcher.
   */
  public Object invoke(Object proxy, Method method, Object[] args)
    throws Throwable
  {
    if (method.equals(ObjectMethods.equalsMethod)) {
       return proxyEquals(args[0]);
    }

    if (method.equals(ObjectMethods.hashCodeMethod)) {
       return getHashCode();
    }

    if (method.equals(ObjectMethods.toStringMethod)) {
       return describe(proxy);
    }

    return this.dispatcher.dispatch(this.pointer, method, args);
  }

  /** Hash code of the proxy, built from this handler's hash code. */
  private Integer getHashCode()
  {
    int code = new HashCodeBuilder().append(hashCode()).toHashCode();
    return new Integer(code);
  }

  private Boolean proxyEquals(Object y) {
     return equals(getHandler(y));
  }

  private String describe(Object proxy)
  {
    ToStringBuilder builder = new ToStringBuilder(proxy);
    return builder.appendFieldName(this.pointer.getHandle()).build();
  }

  public boolean equals(Object y) {
    if (y instanceof ProxyInvocationHandler) {
      ProxyInvocationHandler other = (ProxyInvocationHandler)y;
      return equalsHandler(other);
    }
    return false;
  }

  private boolean equalsHandler(ProxyInvocationHandler other)
  {
    return new EqualsBuilder().append(this.pointer, other.pointer).isEquals();
  }

  public int hashCode() {
    return new HashCodeBuilder().append(pointer).toHashCode();
  }

  public String toString() {
    return new ToStringBuilder(this).append(this.pointer).build();
  }

  private static ProxyInvocationHandler getHandler(Object proxy) {
    if (proxy != null ) {
      if ( Proxy.isProxyClass(proxy.getClass()) ) {
        InvocationHandler handler = Proxy.getInvocationHandler(proxy);
        if (handler instanceof ProxyInvocationHandler) {
          return (ProxyInvocationHandler)handler;
        }
      }
    }

    return null;
  }


  /**
   * Gets the pointer associated with this proxy. If the object is not a proxy whose
   * handler is a ProxyInvocationHandler, null is returned.
   */
  public static ManagedSupportsPointer getPointer(Object proxy) {
    ProxyInvocationHandler handler = getHandler(proxy);
    if(handler != null) {
      return handler.pointer;
    } else {
      return null;
    }
  }

  /** Decodes an encoded string constant. */
  private static String decrypt(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 4;
          break;
        case 1:
          key = 86;
          break;
        case 2:
          key = 38;
          break;
        case 3:
          key = 81;
          break;
        default:
          key = 25;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

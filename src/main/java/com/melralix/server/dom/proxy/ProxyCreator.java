/*
 * Builds a java.lang.reflect.Proxy for a managed pointer. TypeLookup maps the type name to that
 * interface followed by its supertypes, and a new ProxyInvocationHandler binds the shared
 * MethodDispatcher to the pointer. Every proxy method call except equals, hashCode and toString
 * then goes through dispatch.
 */
package com.melralix.server.dom.proxy;

import com.melralix.server.dom.classes.TypeLookup;
import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.util.Preconditions;

import java.lang.reflect.Proxy;

/**
 * Creates new proxies for the given method dispatcher.
 */

public class ProxyCreator
  implements ProxyFactory
{
  private final TypeLookup lookup;
  private final MethodDispatcher handler;

  public ProxyCreator(TypeLookup lookup, MethodDispatcher handler) {
    Preconditions.requireNonNull(lookup, decrypt(""));
    Preconditions.requireNonNull(handler, decrypt(""));
    this.lookup = lookup;
    this.handler = handler;
  }

  public Object createProxy(ManagedSupportsPointer pointer, String typeName) {
     // getClasses throws a RuntimeException for an unknown type name, so no proxy is built in that
     // case.
     Class[] interfaces = this.lookup.getClasses(typeName);
     ProxyInvocationHandler invocationHandler = new ProxyInvocationHandler(this.handler, pointer);
     // This class's own loader is used, so every interface the lookup returns must be visible to
     // it.
     return Proxy.newProxyInstance(getClass().getClassLoader(),
                                   interfaces, invocationHandler);
  }

  /** Decodes an encoded string constant. */
  private static String decrypt(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 79;
          break;
        case 1:
          key = 60;
          break;
        case 2:
          key = 114;
          break;
        case 3:
          key = 11;
          break;
        default:
          key = 101;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

/*
 * Forwards proxy creation to a ProxyFactory that is installed later through setDelegate, so
 * objects that need a factory can be wired before the real one exists. Until a delegate is set,
 * createProxy throws IllegalStateException. The field is volatile, so a factory set on one thread
 * is seen by createProxy on another.
 */
package com.melralix.server.dom.proxy;

import com.melralix.server.pointer.managed.ManagedSupportsPointer;
import com.melralix.server.util.Preconditions;

/**
 * Provides a passthrough to a delegate, which is installed later through {@link #setDelegate}.
 */

public class DelegatingProxyFactory
  implements ProxyFactory
{
  private volatile ProxyFactory delegate = null;

  public Object createProxy(ManagedSupportsPointer pointer, String methodName) {
    // The field is read once into a local so the null check and the call use the same delegate
    // even if setDelegate runs at the same time.
    ProxyFactory factory = this.delegate;
    if(factory != null) {
      return factory.createProxy(pointer, methodName);
    }
    throw new IllegalStateException(decrypt(""));
  }

  public void setDelegate(ProxyFactory factory) {
    // Null is rejected here, so once a delegate is set it can be replaced but never cleared back
    // to the failing state.
    Preconditions.requireNonNull(factory, decrypt(""));
    this.delegate = factory;
  }

  /** Decodes an encoded string constant. */
  private static String decrypt(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 60;
          break;
        case 1:
          key = 1;
          break;
        case 2:
          key = 105;
          break;
        case 3:
          key = 23;
          break;
        default:
          key = 33;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

package com.melralix.server.dom;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.pointer.SupportsPointer;
import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.dom.managed.SupportsPointerManager;
import com.melralix.server.dom.proxy.ProxyFactory;
import com.melralix.server.util.Preconditions;

/**
 * The callback object provided to the {@link DomProvider}. It manages pointers and creates
 * proxies for nodes and documents.
 */

public class DomServicesForNative
  implements SupportsPointerManager
{
  private final SupportsPointerManager manager;
  private final ProxyFactory proxyFactory;
  public static int passCounter;

  public DomServicesForNative(SupportsPointerManager manager, ProxyFactory factory)
  {
    int counter = DomServicesForNative.passCounter;
    Preconditions.requireNonNull(manager, decrypt(""));
    Preconditions.requireNonNull(factory, decrypt(""));
    this.manager = manager;
    this.proxyFactory = factory;
    // flips the shared toggle state when the counter has been advanced
    if (counter != 0) {
      MozillaBrowserCanvas.debugMode++;
    }
  }

  /** Normal delegation */
  public ManagedSupportsPointer manage(SupportsPointer pointer) {
    return this.manager.manage(pointer);
  }

  /**
   * Creates a proxy for the given node or document through the proxy factory.
   */
  public Object createProxy(ManagedSupportsPointer pointer, String methodName) {
    return this.proxyFactory.createProxy(pointer, methodName);
  }

  /** Decodes an encoded string constant. */
  private static String decrypt(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 85;
          break;
        case 1:
          key = 103;
          break;
        case 2:
          key = 63;
          break;
        case 3:
          key = 74;
          break;
        default:
          key = 2;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars);
  }
}

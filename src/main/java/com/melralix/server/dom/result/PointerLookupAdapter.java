/*
 * Adapts a ProxyFactory to PointerLookup, so each lookup creates a proxy for the pointer and class
 * id through the factory; DomInvoker builds a new adapter on each invoke call.
 */
package com.melralix.server.dom.result;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.dom.proxy.ProxyFactory;

class PointerLookupAdapter implements PointerLookup {

  private final ProxyFactory delegate;

  private final DomInvoker owner;

  public PointerLookupAdapter(DomInvoker owner, ProxyFactory delegate) {
    this.owner = owner;
    this.delegate = delegate;
  }

  public Object lookup(ManagedSupportsPointer pointer, String classId) {
    return this.delegate.createProxy(pointer, classId);
  }

}

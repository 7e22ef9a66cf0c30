/*
 * Recognizes values for which ProxyInvocationHandler.pointerOf returns a pointer and tags that
 * pointer 'P', whatever the target type; otherwise it returns null.
 */
package com.melralix.server.dom.convert;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.dom.proxy.ProxyInvocationHandler;

public class PointerConverter implements ValueConverter {

  public TypedValue convert( Class theTargetType, Object theValue ) {
    TypedValue result = null;
    ManagedSupportsPointer wrappedValue
      = ProxyInvocationHandler.pointerOf( theValue );
    if( wrappedValue != null ) {
      result = TypedValue.ofPointer( wrappedValue );
    }
    return result;
  }

}

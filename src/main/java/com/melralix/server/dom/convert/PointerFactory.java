/*
 * Creates a new pointer for an object, given the DomServicesForNative instance that
 * PointerResolver passes along.
 */
package com.melralix.server.dom.convert;

import com.melralix.server.dom.DomServicesForNative;
import com.melralix.server.dom.managed.ManagedSupportsPointer;

public interface PointerFactory {
  ManagedSupportsPointer create( Object theObject, DomServicesForNative theManagedDomObject );
}

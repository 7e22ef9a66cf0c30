/*
 * Turns a managed pointer and an identifier string into the Java object that represents it.
 */
package com.melralix.server.dom.result;

import com.melralix.server.dom.managed.ManagedSupportsPointer;

interface PointerLookup {

  Object lookup(ManagedSupportsPointer pointer, String iid);

}

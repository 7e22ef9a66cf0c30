/*
 * This callback receives the pointer a ManagedSupportsPointer wraps; the wrapper calls it from its
 * finalizer.
 */
package com.melralix.server.dom.managed;

import com.melralix.server.pointer.SupportsPointer;

public interface PointerReleaser {
	
	public void release(SupportsPointer pointer);

}

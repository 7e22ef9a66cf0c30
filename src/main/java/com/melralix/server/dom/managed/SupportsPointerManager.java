/*
 * Contract for turning a raw pointer into a managed wrapper.
 */
package com.melralix.server.dom.managed;

import com.melralix.server.pointer.SupportsPointer;

public interface SupportsPointerManager {

	public abstract ManagedSupportsPointer manage(SupportsPointer sp);

}

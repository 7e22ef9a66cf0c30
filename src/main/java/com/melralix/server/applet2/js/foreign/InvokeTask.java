/*
 * Deferred call of a named method on a foreign object, with arguments the dispatcher already
 * converted. The bridge runs it and the raw result goes back for conversion.
 */
package com.melralix.server.applet2.js.foreign;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.applet2.js.bridge.ValueSupplier;
import com.melralix.server.dom.managed.ManagedSupportsPointer;

class InvokeTask implements ValueSupplier {

	private final ManagedSupportsPointer pointer;

	private final String name;

	/**
	 * Holds the array given by the dispatcher, as passed.
	 */
	private final Object arguments[];

	private final ForeignCallDispatcher owner;

	InvokeTask(ForeignCallDispatcher owner, ManagedSupportsPointer pointer,
			String methodName, Object args[]) {
		this.owner = owner;
		this.pointer = pointer;
		name = methodName;
		arguments = args;
	}

	public Object get() {
		return NativeMozillaLibrary.foreignObjectInvoke(pointer, name, arguments);
	}
}

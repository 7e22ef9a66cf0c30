/*
 * Wraps a script evaluation against one foreign object as a deferred value that the dispatcher
 * passes to the script bridge.
 */
package com.melralix.server.applet2.js.foreign;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.applet2.js.bridge.ValueSupplier;
import com.melralix.server.dom.managed.ManagedSupportsPointer;

class EvaluateTask implements ValueSupplier {

	private final ManagedSupportsPointer pointer;

	private final String source;

	private final ForeignCallDispatcher owner;

	EvaluateTask(ForeignCallDispatcher owner, ManagedSupportsPointer pointer,
			String javaScript) {
		this.owner = owner;
		this.pointer = pointer;
		source = javaScript;
	}

	/**
	 * Runs only when the bridge calls it, and returns the raw native result for the dispatcher to
	 * convert.
	 */
	public Object get() {
		return NativeMozillaLibrary.foreignObjectEvaluate(pointer, source);
	}
}

/*
 * Deferred read of one property of a foreign object, by name or by slot index, for the script
 * bridge to run. The raw native value goes back for the dispatcher to convert.
 */
package com.melralix.server.applet2.js.foreign;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.applet2.js.bridge.ValueSupplier;
import com.melralix.server.dom.managed.ManagedSupportsPointer;

class GetPropertyTask implements ValueSupplier {

	private final ManagedSupportsPointer pointer;

	private final String name;

	private final int index;

	private final ForeignCallDispatcher owner;

	GetPropertyTask(ForeignCallDispatcher owner,
			ManagedSupportsPointer pointer, String fieldName, int slot) {
		this.owner = owner;
		this.pointer = pointer;
		name = fieldName;
		index = slot;
	}

	/**
	 * Both name and index are always passed. The dispatcher uses a null name for slot reads and
	 * index 0 for named reads.
	 */
	public Object get() {
		return NativeMozillaLibrary.foreignObjectGetProperty(pointer, name,
				index);
	}
}

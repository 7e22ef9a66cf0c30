package com.melralix.server.applet2.js.foreign;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.applet2.js.Variant;
import com.melralix.server.dom.managed.ManagedSupportsPointer;

/**
 * Removes a named member of a foreign object: the engine sets it to the void value, the only
 * property operation it offers.
 */
class RemoveMemberTask implements Runnable {

	private final ForeignCallDispatcher owner;

	private final ManagedSupportsPointer pointer;

	private final String name;

	RemoveMemberTask(ForeignCallDispatcher owner, ManagedSupportsPointer pointer, String name) {
		this.owner = owner;
		this.pointer = pointer;
		this.name = name;
	}

	public void run() {
		// Slot 0 goes with the name, the same pairing setMember uses, and the void variant
		// replaces the member's value.
		NativeMozillaLibrary.foreignObjectSetProperty(pointer, name, 0, Variant.voidValue());
	}
}

/*
 * Deferred write of a Variant value to a foreign object's property, by name or slot. The
 * dispatcher runs it inside a RunnableTask through the bridge.
 */
package com.melralix.server.applet2.js.foreign;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.server.applet2.js.Variant;
import com.melralix.server.dom.managed.ManagedSupportsPointer;

class SetPropertyTask implements Runnable {

	private final ManagedSupportsPointer pointer;

	private final String name;

	private final int index;

	private final Variant value;

	private final ForeignCallDispatcher owner;

	SetPropertyTask(ForeignCallDispatcher owner,
			ManagedSupportsPointer pointer, String fieldName, int slot,
			Variant val) {
        // The flag is read before the fields are set. When debugMode is nonzero it is set to the
        // opposite of this value, so each such construction toggles it.
        boolean flag1 = ForeignObject.pendingFlag;

		this.owner = owner;
		this.pointer = pointer;
		name = fieldName;
		index = slot;
		value = val;

		if(MozillaBrowserCanvas.debugMode!=0) {
			ForeignObject.pendingFlag = !flag1;
		}
	}

	/**
	 * Runs only when the bridge invokes the wrapping RunnableTask.
	 */
	public void run() {
		NativeMozillaLibrary.foreignObjectSetProperty(pointer, name, index,
				value);
	}
}

/*
 * Runnable that releases a native supports pointer; MozillaDomBridge.release queues it on the
 * Mozilla thread without waiting.
 */
package com.melralix.server;

import com.melralix.server.pointer.SupportsPointer;

class ReleasePointerTask implements Runnable {
	private final SupportsPointer pointer;
	private final MozillaDomBridge owner;

	ReleasePointerTask(final MozillaDomBridge owner, final SupportsPointer pointer) {
		this.owner = owner;
		this.pointer = pointer;
	}

	public void run() {
		NativeMozillaLibrary.releaseSupportsPointer(pointer);
	}
}

package com.melralix.server.applet2;

import com.melralix.server.util.LockAssertingBase;

/**
 * The lock of a message queue.
 */
class Monitor extends LockAssertingBase {

	/**
	 * The queue synchronizes, waits and notifies on this object.
	 */
	private final MessageQueue owner;

	Monitor(final MessageQueue owner) {
		this.owner = owner;
	}
}

/*
 * Adapts a Runnable to ValueSupplier so that work with only side effects can use the bridge's
 * invoke. get always returns null.
 */
package com.melralix.server.applet2.js.foreign;

import com.melralix.server.applet2.js.bridge.ValueSupplier;

class RunnableTask implements ValueSupplier {

	private final Runnable task;

	private final ForeignCallDispatcher owner;

	RunnableTask(ForeignCallDispatcher owner, Runnable job) {
		this.owner = owner;
		task = job;
	}

	public Object get() {
		task.run();
		return null;
	}
}

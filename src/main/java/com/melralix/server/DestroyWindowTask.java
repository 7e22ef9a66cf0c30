/*
 * Detaches the SwingWindow held by the given destroyer; SwingWindowDestroyer queues this task on
 * the Swing event thread.
 */
package com.melralix.server;

class DestroyWindowTask
implements Runnable {
	private final SwingWindowDestroyer owner;

	DestroyWindowTask(final SwingWindowDestroyer owner) {
		this.owner = owner;
	}

	public void run() {
		SwingWindowDestroyer.getWindow(this.owner).detach();
	}
}

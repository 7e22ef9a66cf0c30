/*
 * Runs on the event thread and detaches the window held by its owning destroy task.
 */
package com.melralix.server;

class WindowDestroyRunnable implements Runnable {
	private final WindowDestroyTask owner;

	WindowDestroyRunnable(WindowDestroyTask end) {
		this.owner = end;
	}

	public void run() {
		WindowDestroyTask.getWindow(owner).detach();
	}
}

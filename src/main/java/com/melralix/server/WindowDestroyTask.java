/*
 * When run, posts a WindowDestroyRunnable to the Swing event queue, which later detaches this
 * task's window; run itself returns at once.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

import javax.swing.SwingUtilities;

class WindowDestroyTask implements Runnable {
	private final SwingWindow window;

	WindowDestroyTask(SwingWindow window) {
		this.window = window;
	}

	public void run() {

		SwingUtilities.invokeLater(new WindowDestroyRunnable(this));
	}

	/**
	 * A static accessor that lets WindowDestroyRunnable read the private window field of its
	 * owner.
	 */
	static SwingWindow getWindow(WindowDestroyTask task) {
		return task.window;
	}
}

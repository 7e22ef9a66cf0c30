/*
 * Running it does not detach the window directly. It posts a DestroyWindowTask to the Swing event
 * queue, which reads the window back through getWindow and detaches it there.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

import javax.swing.SwingUtilities;

class SwingWindowDestroyer
implements Runnable {
	private final SwingWindow window;

	SwingWindowDestroyer(final SwingWindow window) {
		this.window = window;
	}

	public void run() {
		SwingUtilities.invokeLater(new DestroyWindowTask(this));
	}

	static SwingWindow getWindow(final SwingWindowDestroyer swingWindowDestroyer) {
		return swingWindowDestroyer.window;
	}
}

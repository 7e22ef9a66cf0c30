/*
 * Runnable that sets the window given at construction to the north-edge resize cursor when run.
 */
package com.melralix.server.swing;

import java.awt.Cursor;

class ResizeNorthCursorTask implements Runnable
 {		 
	private final SwingWindow window;
	
	ResizeNorthCursorTask(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
	}
}

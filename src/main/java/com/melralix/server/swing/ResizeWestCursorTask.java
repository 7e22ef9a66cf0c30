/*
 * Runnable that sets the window given at construction to the west-edge resize cursor when run.
 */
package com.melralix.server.swing;

import java.awt.Cursor;

class ResizeWestCursorTask implements Runnable
 {		 
	private final SwingWindow window;
	
	ResizeWestCursorTask(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR));
	}
}

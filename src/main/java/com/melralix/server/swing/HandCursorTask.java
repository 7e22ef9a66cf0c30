/*
 * Runnable that switches the window given at construction to the predefined hand cursor when run.
 */
package com.melralix.server.swing;

import java.awt.Cursor;

class HandCursorTask implements Runnable 
{	
	private final SwingWindow window;
	
	HandCursorTask(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
}

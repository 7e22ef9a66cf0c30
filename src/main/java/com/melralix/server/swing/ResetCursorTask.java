/*
 * Runnable that puts the window given at construction back to the predefined default cursor when
 * run.
 */
package com.melralix.server.swing;

import java.awt.Cursor;

class ResetCursorTask implements Runnable 
{	
	private final SwingWindow window;
	
	ResetCursorTask(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		this.window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}

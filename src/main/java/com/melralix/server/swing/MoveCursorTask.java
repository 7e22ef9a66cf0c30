/*
 * Runnable that sets the window given at construction to the predefined move cursor when run.
 */
package com.melralix.server.swing;

import java.awt.Cursor;

class MoveCursorTask implements Runnable
 {	
	private final SwingWindow window;
	
	MoveCursorTask(SwingWindow window) {
		this.window = window;
	}

	public void run()
	{
		window.setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
	};	
};

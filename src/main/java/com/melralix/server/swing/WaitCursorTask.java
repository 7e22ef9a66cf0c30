package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Runnable that sets the window given at construction to the predefined wait cursor when run.
 */
class WaitCursorTask implements Runnable
 {	
	private final SwingWindow window;
	
	WaitCursorTask(SwingWindow window) {
		this.window = window;
	}

	public void run()
	{
		window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	};
}

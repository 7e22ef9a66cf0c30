/*
 * Runnable that sets the window given at construction to the predefined text cursor when run.
 */
package com.melralix.server.swing;

import java.awt.Cursor;

class TextCursorTask implements Runnable 
 {	
	private final SwingWindow window;
	
	TextCursorTask(SwingWindow window) {
		this.window = window;
	}

	public void run()
	{
		window.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
	}
};

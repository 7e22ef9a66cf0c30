/*
 * Runnable that sets the given window's cursor to the standard default arrow each time it runs.
 */
package com.melralix.server.swing;

import java.awt.Cursor;

class DefaultCursorTask implements Runnable 
 {		 
	private final SwingWindow window;
	
	DefaultCursorTask(SwingWindow window) {
		this.window = window;
	}

	public void run()
	{
         window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	};	 
};

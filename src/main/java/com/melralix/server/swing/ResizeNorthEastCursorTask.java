/*
 * Runnable that sets the window given at construction to the north-east corner resize cursor when
 * run.
 */
package com.melralix.server.swing;

import java.awt.Cursor;

class ResizeNorthEastCursorTask implements Runnable
 {		 
	private final SwingWindow window;
	
	ResizeNorthEastCursorTask(SwingWindow window) {
		this.window = window;
	}

	public void run()
	{
		window.setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
	};	 
};

/*
 * Runnable that sets the window given at construction to the north-west corner resize cursor when
 * run.
 */
package com.melralix.server.swing;

import java.awt.Cursor;

class ResizeNorthWestCursorTask implements Runnable
 {		
	private final SwingWindow window;
	 
	 ResizeNorthWestCursorTask(SwingWindow window) {			
		this.window = window;
	}
	
	public void run()
	{
		window.setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
	}
}

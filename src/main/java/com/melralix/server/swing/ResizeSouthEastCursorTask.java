package com.melralix.server.swing;

import java.awt.Cursor;

class ResizeSouthEastCursorTask implements Runnable
 {		 
	/** The window. */
	private final SwingWindow window;
	
	/**
	 * Instantiates a new resize south east cursor task.
	 * 
	 * @param window the window
	 */
	ResizeSouthEastCursorTask(SwingWindow window) {
		this.window = window;
	}

	/**
 * Run.
 */
public void run()
	{
		window.setCursor(Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR));
	}
}

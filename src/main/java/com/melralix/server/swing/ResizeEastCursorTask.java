package com.melralix.server.swing;

import java.awt.Cursor;

class ResizeEastCursorTask implements Runnable
 {		 
	/** The window. */
	private final SwingWindow window;
	
	/**
	 * Instantiates a new resize east cursor task.
	 * 
	 * @param window the window
	 */
	ResizeEastCursorTask(SwingWindow window) {
		this.window = window;
	}

	/**
 * Run.
 */
public void run()
	{
		 window.setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
	};	 
};

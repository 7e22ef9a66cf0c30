package com.melralix.server.swing;

import java.awt.Cursor;

/**
 * Cursor Helper Classes 
 * Invoke Later style threading
 */
class ResizeSouthWestCursorTask implements Runnable
 {		 
	/** The window. */
	private final SwingWindow window;
	
	/**
	 * Instantiates a new resize south west cursor task.
	 * 
	 * @param window the window
	 */
	ResizeSouthWestCursorTask(SwingWindow window) {
		this.window = window;
	}

	/**
 * Run.
 */
public void run()
	{
         window.setCursor(Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR));
	};	 
};

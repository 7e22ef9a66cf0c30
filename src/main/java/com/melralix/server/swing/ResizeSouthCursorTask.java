/*
 * Runnable that sets the window given at construction to the south-edge resize cursor when run.
 */
package com.melralix.server.swing;

import java.awt.Cursor;

class ResizeSouthCursorTask implements Runnable
 {		
	private final SwingWindow window;
	
	ResizeSouthCursorTask(SwingWindow window) {
		this.window = window;
	}

	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR));
	}	 
};

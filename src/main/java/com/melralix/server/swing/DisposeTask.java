package com.melralix.server.swing;

/**
 * Helper to dispose the
 * window's popup window
 */
 class DisposeTask implements Runnable
{
	private final SwingWindow window;
	
	DisposeTask(SwingWindow window) {
		this.window = window;
	}
			
	public void run() {
		this.window.popupWindow.dispose();
		this.window.popupWindow = null;
	}
}

/*
 * Passes a single activate or deactivate flag for the canvas's native handle to the native library
 * and sets no result.
 */
package com.melralix.server;

public class FocusBrowserControl extends BrowserTask {

	boolean activate;

	public FocusBrowserControl(MozillaBrowserCanvas canvas, boolean b) {
		super(canvas);
		activate = b;
	}

	public boolean task(TaskContext t) {
		NativeMozillaLibrary.setActivateBrowser(canvas.getHandle(), activate);
		return false;
	}
	
}

/*
 * Reads the cookie mode as an int from the native library, a call that takes no canvas pointer,
 * and stores it boxed as the task result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class GetCookieModeControl extends CanvasTask {
	public GetCookieModeControl(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean execute() {
		int retVal = NativeMozillaLibrary.getCookieMode(this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		setResult(new Integer(retVal));
		return false;
	}
}

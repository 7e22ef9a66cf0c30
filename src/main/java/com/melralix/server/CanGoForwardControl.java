/*
 * Asks the native library whether the canvas's browser can step forward in its history and stores
 * the answer as a Boolean task result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class CanGoForwardControl extends CanvasTask {

	public CanGoForwardControl(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean execute() {
		boolean retVal;
		retVal = 
			NativeMozillaLibrary.canGoForward(this.canvas.getNativePointer(), this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		setResult(new Boolean(retVal));
		return false;
	}
}

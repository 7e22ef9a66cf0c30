/*
 * Asks the native library whether the canvas's browser can step back in its history and stores the
 * answer as a Boolean task result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class CanGoBackControl extends CanvasTask {

	public CanGoBackControl(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean execute() {
		boolean retVal;
		retVal = 
			NativeMozillaLibrary.canGoBack(this.canvas.getNativePointer(), 
					this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		setResult(new Boolean(retVal));
		return false;
	}
}

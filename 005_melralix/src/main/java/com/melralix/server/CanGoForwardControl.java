package com.melralix.server;

import javax.swing.SwingUtilities;

class CanGoForwardControl extends CanvasTask {

	public CanGoForwardControl(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean task(TaskContext taskContext) {
		boolean retVal;
		retVal = 
			NativeMozillaLibrary.canGoForward(this.canvas.getPointer(), this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		setResult(new Boolean(retVal));
		return false;
	}
}

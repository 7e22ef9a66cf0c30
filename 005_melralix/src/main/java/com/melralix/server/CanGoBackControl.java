package com.melralix.server;

import javax.swing.SwingUtilities;

class CanGoBackControl extends CanvasTask {

	public CanGoBackControl(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean task(TaskContext taskContext) {
		boolean retVal;
		retVal = 
			NativeMozillaLibrary.canGoBack(this.canvas.getPointer(), 
					this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		setResult(new Boolean(retVal));
		return false;
	}
}

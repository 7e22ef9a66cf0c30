package com.melralix.server;

import javax.swing.SwingUtilities;

class GetDocumentControl extends CanvasTask {
	public GetDocumentControl(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean task(TaskContext taskContext) {
		int retVal = NativeMozillaLibrary.getDocument(this.canvas.getPointer(),
				this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		setResult(new Integer(retVal));
		return false;
	}
}

/*
 * Fetches a pointer to the canvas's current document from the native library and stores that
 * DocumentPointer as the task result.
 */
package com.melralix.server;

import com.melralix.server.pointer.DocumentPointer;

import javax.swing.SwingUtilities;

class GetDocumentControl extends CanvasTask {
	public GetDocumentControl(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean execute() {
		DocumentPointer retVal = NativeMozillaLibrary.getDocument(this.canvas.getNativePointer(),
				this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		setResult(retVal);
		return false;
	}
}

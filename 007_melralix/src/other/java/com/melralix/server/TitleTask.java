/*
 * Reads the page title of a canvas from the native library and stores it as the task result.
 * scheduleTitle either goes through the AWT side with a CertificateRequest built from the tree
 * lock and this task, or runs execute on the calling thread.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class TitleTask extends CanvasTask {

	public TitleTask(MozillaBrowserCanvas canvas) {
		super(canvas);
	}
	
	/**
	 * The native call receives the canvas tree lock and whether the caller is on the Swing event
	 * thread.
	 */
	public boolean execute() {
		setResult(NativeMozillaLibrary.getTitle(
				canvas.getNativePointer(), 
				canvas.getTreeLock(), 
				SwingUtilities.isEventDispatchThread()));
		return false;
	}

	/**
	 * On the event thread, when controlFlag is 0, it returns after the synchronous request and
	 * does not call execute directly.
	 */
	public void scheduleTitle() {
		if (EventThreadUtil.isEventThread()) {
			AwtInvoker.invokeSync(new CertificateRequest(canvas.getTreeLock(), this));
			if (NativeMozillaLibrary.controlFlag == 0) {
				return;
			}
		}
		execute();
	}
}

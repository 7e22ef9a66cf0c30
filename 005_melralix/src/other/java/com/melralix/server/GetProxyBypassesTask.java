/*
 * Fetches the proxy bypass list as one string from the native library and stores it as the task
 * result, passing the canvas tree lock and whether the caller is on the Swing event thread.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class GetProxyBypassesTask extends CanvasTask {
	public GetProxyBypassesTask(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean task(TaskContext taskContext) {
		String retVal = NativeMozillaLibrary.getProxyBypasses(this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		setResult(retVal);
		return false;
	}
}

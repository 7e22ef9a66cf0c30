/*
 * Asks the native library for the cookies of one URL and stores the returned string as the task
 * result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

class GetCookieTask extends CanvasTask {
	String cookieUrl;
	public GetCookieTask(MozillaBrowserCanvas canvas, String cookieUrl) {
		super(canvas);
		this.cookieUrl = cookieUrl;
	}

	public boolean task(TaskContext taskContext) {
		int pointer = this.canvas.getPointer();
		if (MozillaBrowserCanvas.flowGuard == 0) {
			// A zero canvas pointer skips the native call and yields an empty string as the
			// result.
			if (pointer == 0) {
				setResult("");
				return false;
			}

			String retVal = NativeMozillaLibrary.getCookie(cookieUrl, this.canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
			setResult(retVal);
			return false;
		}
		return (pointer & 1) != 0;
	}
}

/*
 * Reads the list of certificate names from the native library and stores the array as the result.
 * A zero canvas handle gives a null result. doTask queues the work on the native thread while that
 * thread is blocking.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

public class GetCertificateNameList extends CanvasTask {

	public GetCertificateNameList(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean task(TaskContext t) {
		String[] s = null;
		if(canvas.getHandle() != 0) {
			Object lock = canvas.getTreeLock();
			s = NativeMozillaLibrary.getCertificateNameList(lock, SwingUtilities.isEventDispatchThread());
		}
		setResult(s);
		return false;
	}

	public void doTask() {
		if(MozillaLockObject.mozillaIsBlocking()) {
			// Mozilla is blocking, so hand the task over to the Mozilla thread
			ReturnValueOnMozThread task = new ReturnValueOnMozThread(canvas.getTreeLock(), this);
			NativeMozillaLibrary.paintOnMozillaThread(task);
			return;
		}
		task(null);
	}
	
}

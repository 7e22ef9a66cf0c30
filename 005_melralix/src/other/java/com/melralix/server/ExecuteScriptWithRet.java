/*
 * Runs a script in the canvas's browser and stores whatever the native call returns as the task
 * result.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

public class ExecuteScriptWithRet extends CanvasTask {

	String script;

	public ExecuteScriptWithRet(MozillaBrowserCanvas canvas, String s) {
		super(canvas);
		script = s;
	}

	public boolean task(TaskContext t) {
		Object o = NativeMozillaLibrary.executeScriptWithResult(canvas.getHandle(), script, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		setResult(o);
		return false;
	}
	
	public void doTask() {
		// While the native side is blocking, the task is wrapped and queued onto its thread
		// instead of running task directly here.
		if(MozillaLockObject.mozillaIsBlocking()) {
			// Mozilla is blocking, so hand the task over to the Mozilla thread
			ReturnValueOnMozThread task = new ReturnValueOnMozThread(canvas.getTreeLock(), this);
			NativeMozillaLibrary.paintOnMozillaThread(task);
			return;
		}
		task(null);
	}


}

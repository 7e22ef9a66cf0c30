/*
 * Records the running thread with BrowserFactory.controls, then loads the native libraries; no
 * canvas is needed.
 */
package com.melralix.server;

public class LoadLibraries extends BrowserTask {

	public LoadLibraries() {
		super(null);
	}

	public boolean task(TaskContext t) {
		BrowserFactory.controls.setThread(Thread.currentThread());
		NativeMozillaLibrary.loadLibraries();
		return false;
	}
	
}

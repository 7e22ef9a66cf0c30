/*
 * A task that destroys the wrapper's applet and swallows any Throwable. It then always posts a
 * placeholder result, so a caller blocked in getResult is released.
 */
package com.melralix.server.applet;

public class DestroyTask extends WaitableTask {

	AppletWrapper wrapper;
	
	public DestroyTask(AppletWrapper wrapper) {
		this.wrapper=wrapper;
	}
	
	public boolean execute() {
		
		try {
		
			this.wrapper.destroyApplet();
		
		} catch (Throwable t) {
			
		}
		
		this.putResult(new Object());
		
		return false;
	}
	
	/**
	 * Overrides the WaitableTask default of false.
	 */
	public boolean isDeferred() {
		return true;
	}
	
}

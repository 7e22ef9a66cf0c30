/*
 * A queued task whose execute() calls initApplet on the stored wrapper and returns false.
 */
package com.melralix.server.applet;

public class InitTask extends WaitableTask {

	AppletWrapper wrapper;
	
	public InitTask(AppletWrapper wrapper) {
		this.wrapper=wrapper;
	}
	
	public boolean execute() {
		
		
		this.wrapper.initApplet();
		
		return false;
	}
	
}

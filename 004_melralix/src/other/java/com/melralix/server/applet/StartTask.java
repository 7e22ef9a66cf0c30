/*
 * A queued task whose execute() calls startApplet on the stored wrapper and returns false.
 */
package com.melralix.server.applet;

public class StartTask extends WaitableTask {

	AppletWrapper wrapper;
	
	public StartTask(AppletWrapper wrapper) {
		this.wrapper=wrapper;
	}
	
	public boolean execute() {
		
		this.wrapper.startApplet();
		
		return false;
	}

}

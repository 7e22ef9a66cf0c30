/*
 * Holds a proxy user name and password and hands them to the native library with the canvas handle
 * once that handle is nonzero.
 */
package com.melralix.server;

public class ProxyAuth extends ControlTask {
	
	String userName;
	String password;
	
	public ProxyAuth(MozillaBrowserCanvas mozApi, String userName, String password) {
		super(mozApi);
		this.userName = userName;
		this.password = password;
	}
	
	public boolean task(TaskContext ctx) {
		// While the handle is zero nothing is sent and true is returned.
		if(super.canvas.getHandle() != 0) { NativeMozillaLibrary.setProxyAuth( super.canvas.getHandle(), this.userName, this.password); return false; }
	   return true;
	}
}

/*
 * Looks up one cookie by name through the native library and stores the returned string as the
 * task result.
 */
package com.melralix.server;

public class GetAppletCookie extends CanvasTask {

	String cookieName;

	public GetAppletCookie(MozillaBrowserCanvas canvas, String s) {
		super(canvas);
		cookieName = s;
	}

	public boolean task(TaskContext t) {
		String s = NativeMozillaLibrary.appletGetCookie(cookieName);
		setResult(s);
		return false;
	}
	
}

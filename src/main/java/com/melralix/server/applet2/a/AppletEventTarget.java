package com.melralix.server.applet2.a;

/**
 * Where a plug-in's applet events go: the applet listeners of the canvas the plug-in is on.
 */
public interface AppletEventTarget {

	/**
	 * Listeners receive the holder's applet as the event source.
	 */
	void fireEvent(AppletComponentHolder component);
}

package com.melralix.server.applet2.a;

import com.melralix.swing.event.AppletListener;

/**
 * Hands one event to a listener.
 */
interface ListenerCallback {

	/**
	 * Called once per listener on the dispatcher's thread. A RuntimeException from it is logged
	 * and the next listener still runs.
	 */
	void invoke(AppletListener listener);
}

/*
 * Passes a network event to the canvas's propogateHttpInterceptHeaders, then marks completion in
 * the shared two-slot array.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

import java.util.EventObject;

class NetworkEventTask
		extends RunOnSwingThread {
	NetworkEventTask(CallbackQueue callbackQueue, MozillaBrowserCanvas canvas, boolean[] handledSyncEvent, EventObject event, int eventID) {
		super(callbackQueue, canvas, handledSyncEvent, event, eventID);
	}

	public void doRun() {
		canvas.propogateHttpInterceptHeaders((NetworkEvent) event);
		// Only slot 1 is written here; slot 0 is left as it was and notify is not called.
		synchronized (handledSyncEvent) {
			handledSyncEvent[1] = true;
		}
	}
}

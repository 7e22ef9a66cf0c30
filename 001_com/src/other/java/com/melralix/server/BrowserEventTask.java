/*
 * Passes a browser event to the canvas's propogateBlockLoad and returns its boolean result to a
 * waiting caller through a shared two-slot array.
 */
package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

import java.util.EventObject;

class BrowserEventTask
		extends RunOnSwingThread {
	BrowserEventTask(CallbackQueue callbackQueue, MozillaBrowserCanvas canvas, boolean[] handledSyncEvent, EventObject event, int eventID) {
		super(callbackQueue, canvas, handledSyncEvent, event, eventID);
	}

	public void doRun() {
		boolean action = canvas.propogateBlockLoad((BrowserEvent) event);

		// Slot 0 holds the canvas's answer and slot 1 marks completion. Both are written under the
		// array's lock before notify, so a thread waiting on the same array sees both once it
		// wakes.
		synchronized (handledSyncEvent) {
			handledSyncEvent[0] = action;
			handledSyncEvent[1] = true;
			handledSyncEvent.notify();
		}
	}
}

/*
 * Passes a prompt event to the canvas's firePrompt and returns its boolean to a waiting caller
 * through the shared two-slot array.
 */
package com.melralix.server;

import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

class PromptTask
		extends BrowserEventTask {
	PromptTask(EventQueueThread callbackQueue, MozillaBrowserCanvas canvas, boolean[] handledSyncEvent, EventObject event, boolean doSyncClient, int eventID) {
		super(callbackQueue, canvas, handledSyncEvent, event, doSyncClient);
	}

	public void handle() {
		boolean pcancel = canvas.firePrompt((PromptEvent) event);
		// Slot 0 holds the result and slot 1 marks completion, both set under the array's lock
		// before notify wakes one waiting thread.
		synchronized (results) {
			results[0] = pcancel;
			results[1] = true;
			results.notify();
		}
	}
}

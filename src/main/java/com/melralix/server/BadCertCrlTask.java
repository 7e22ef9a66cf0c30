/*
 * Passes a bad-certificate event to the canvas's fireBadCertificate and then sets slot 0 of the
 * shared results array to mark the task done.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

class BadCertCrlTask
		extends BrowserEventTask {
	BadCertCrlTask(EventQueueThread callbackQueue, MozillaBrowserCanvas canvas, boolean[] handledSyncEvent, EventObject event, int eventID) {
		super(callbackQueue, canvas, handledSyncEvent, event);
	}

	public void handle() {
		// the listener's answer is not acted on here
		if (canvas.fireBadCertificate((BadCertificateEvent) event) == -1) {
		}
		// Only slot 0 is written; notify is not called on the array.
		synchronized (results) {
			results[0] = true;
		}
	}
}

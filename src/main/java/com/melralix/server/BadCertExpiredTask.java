/*
 * Passes a bad-certificate event to fireBadCertificate, writes the answer back into the event when
 * debugMode is 0, and then marks slot 0 of the shared results array.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

class BadCertExpiredTask
		extends BrowserEventTask {
	BadCertExpiredTask(EventQueueThread callbackQueue, MozillaBrowserCanvas canvas, boolean[] handledSyncEvent, EventObject event, int eventID) {
		super(callbackQueue, canvas, handledSyncEvent, event);
	}

	public void handle() {
		short action = canvas.fireBadCertificate((BadCertificateEvent) event);
		// In any other debugMode, the listener's answer is not written back into the event.
		if (MozillaBrowserCanvas.debugMode == 0) {
			// An answer of -1 is stored as 1, so the event never carries -1 after this step.
			if (action == -1) {
				action = 1;
			}
			((BadCertificateEvent) event).setAction(action);
		}

		synchronized (results) {
			results[0] = true;
		}
	}
}

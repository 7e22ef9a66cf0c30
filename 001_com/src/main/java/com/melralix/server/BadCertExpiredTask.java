package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

class BadCertExpiredTask
		extends RunOnSwingThread {
	BadCertExpiredTask(CallbackQueue callbackQueue, MozillaBrowserCanvas canvas, boolean[] handledSyncEvent, EventObject event, int eventID) {
		super(callbackQueue, canvas, handledSyncEvent, event, eventID);
	}

	public void doRun() {
		short action = canvas.badCertConfirmCertExpiredPropogator((BadCertificateEvent) event);
		if (MozillaBrowserCanvas.debugMode == 0) {
			if (action == -1) {
				action = 1;
			}
			((BadCertificateEvent) event).setAction(action);
		}

		synchronized (handledSyncEvent) {
			handledSyncEvent[0] = true;
		}
	}
}

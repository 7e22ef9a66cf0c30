package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.util.EventObject;

class BadCertCrlTask
		extends RunOnSwingThread {
	BadCertCrlTask(CallbackQueue callbackQueue, MozillaBrowserCanvas canvas, boolean[] handledSyncEvent, EventObject event, int eventID) {
		super(callbackQueue, canvas, handledSyncEvent, event, eventID);
	}

	public void doRun() {
		// the listener's answer is not acted on here
		if (canvas.badCertNotifyCrlNextupdatePropogator((BadCertificateEvent) event) == -1) {
		}
		synchronized (handledSyncEvent) {
			handledSyncEvent[0] = true;
		}
	}
}

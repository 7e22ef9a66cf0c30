package com.melralix.server;

import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

class PromptTask
		extends RunOnSwingThread {
	PromptTask(CallbackQueue callbackQueue, MozillaBrowserCanvas canvas, boolean[] handledSyncEvent, EventObject event, boolean doSyncClient, int eventID) {
		super(callbackQueue, canvas, handledSyncEvent, event, doSyncClient, eventID);
	}

	public void doRun() {
		boolean pcancel = canvas.promptOnPromptDialogPropogator((PromptEvent) event);
		synchronized (handledSyncEvent) {
			handledSyncEvent[0] = pcancel;
			handledSyncEvent[1] = true;
			handledSyncEvent.notify();
		}
	}
}

/*
 * Turns a save-to-file event into a type-8 prompt for the canvas's listeners. Unless a listener
 * cancels, it shows a save-file dialog and copies the chosen path back into the original event.
 * Completion is reported by setting slot 0 of the shared results array.
 */
package com.melralix.server;

import com.melralix.se.event.internal.PromptSaveToFileEvent;
import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

class PromptSaveToFileTask
		extends BrowserEventTask {
	PromptSaveToFileTask(EventQueueThread callbackQueue, MozillaBrowserCanvas canvas, boolean[] handledSyncEvent, EventObject event, boolean doSyncClient, int eventID) {
		super(callbackQueue, canvas, handledSyncEvent, event, doSyncClient);
	}

	public void handle() {
		PromptSaveToFileEvent f = (PromptSaveToFileEvent) event;

		// The prompt carries the event's file name and URL, with the four middle arguments set to
		// null.
		PromptEvent e = new PromptEvent(canvas, 8, decode(""), f.getFileName(), null, null, null, null, f.getURL());

		boolean pcancel = canvas.firePrompt(e);

		// A true return from firePrompt skips the save dialog, leaving the event's file path as it
		// was.
		if (!pcancel) {
			SaveFileDialog sfd = new SaveFileDialog();
			sfd.launchSaveFileDialog(e);
			// Only a button return of 0 writes the path; any other return leaves the event
			// unchanged.
			if (sfd.getButtonReturn() == 0) {
				f.setFilePath(sfd.getFilePath());
			}
		}

		// Only slot 0 is written and notify is not called on the array.
		synchronized (results) {
			results[0] = true;
		}
	}

	// XOR-decodes a string with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int len = chars.length;

		for (int i = 0; i < len; i++) {

			int mask;
			// The key position cycles with i % 5, so characters 0, 5 and 10 share the first mask.
			if (i % 5 == 0) {
				mask = '.' & 127;
			} else if (i % 5 == 1) {
				mask = 'p' & 127;
			} else if (i % 5 == 2) {
				mask = 43 & 127;
			} else if (i % 5 == 3) {
				mask = 52 & 127;
			} else {
				mask = 11 & 127;
			}

			chars[i] ^= (char) mask;
		}

		return new String(chars);
	}
}

/*
 * Handles a save-to-file request by wrapping the request's title, file name and extension in a
 * type 8 PromptEvent and offering it to the canvas listeners. If none handles it, a
 * FilePromptDialog is shown with the request's title as its approve text, and an approved path is
 * stored in the request. results[0] then marks completion.
 */
package com.melralix.server;

import com.melralix.se.event.internal.PromptSaveToFileEvent;
import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

final class PromptDataTask
extends BrowserEventTask {
    PromptDataTask(EventQueueThread browserThread, MozillaBrowserCanvas mozillaBrowserCanvas, boolean[] results, EventObject eventObject, boolean synchronous) {
        super(browserThread, mozillaBrowserCanvas, results, eventObject, synchronous);
    }

    @Override
    public void handle() {
        PromptSaveToFileEvent request = (PromptSaveToFileEvent)this.event;
        PromptEvent promptEvent = new PromptEvent(this.canvas, 8, request.getTitle(), request.getFileName(), null, null, null, null, request.getFileExtension());
        if (!this.canvas.firePrompt(promptEvent)) {
            FilePromptDialog filePromptDialog = new FilePromptDialog();
            // A null title makes the chooser fall back to a plain save dialog.
            filePromptDialog.showWithTitle(promptEvent, request.getTitle());
            if (filePromptDialog.getResult() == 0) {
                request.setFilePath(filePromptDialog.getSelectedPath());
            }
        }
        // Set whether the prompt was handled, approved or cancelled; it means done, not approved.
        synchronized (this.results) {
            this.results[0] = true;
        }
    }
}

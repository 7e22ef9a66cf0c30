package com.melralix.server;

import com.melralix.internal.events.prompt.FilePickerRequest;
import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

final class PromptDataTask
extends BrowserEventTask {
    PromptDataTask(BrowserThread browserThread, MozillaBrowserCanvas mozillaBrowserCanvas, boolean[] results, EventObject eventObject, boolean synchronous) {
        super(browserThread, mozillaBrowserCanvas, results, eventObject, synchronous);
    }

    @Override
    public void handle() {
        FilePickerRequest request = (FilePickerRequest)this.event;
        PromptEvent promptEvent = new PromptEvent(this.canvas, 8, request.getTitle(), request.getFileName(), null, null, null, null, request.getInitialValue());
        if (!this.canvas.firePrompt(promptEvent)) {
            FilePromptDialog filePromptDialog = new FilePromptDialog();
            filePromptDialog.showWithTitle(promptEvent, request.getTitle());
            if (filePromptDialog.getResult() == 0) {
                request.setSelectedPath(filePromptDialog.getSelectedPath());
            }
        }
        synchronized (this.results) {
            this.results[0] = true;
        }
    }
}

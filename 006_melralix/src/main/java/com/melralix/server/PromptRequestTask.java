package com.melralix.server;

import com.melralix.internal.events.prompt.FilePickerRequest;
import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

final class PromptRequestTask
extends BrowserEventTask {
    PromptRequestTask(BrowserThread browserThread, MozillaBrowserCanvas mozillaBrowserCanvas, boolean[] results, EventObject eventObject, boolean synchronous) {
        super(browserThread, mozillaBrowserCanvas, results, eventObject, synchronous);
    }

    @Override
    public void handle() {
        FilePickerRequest request = (FilePickerRequest)this.event;
        PromptEvent promptEvent = new PromptEvent(this.canvas, 8, PromptRequestTask.decryptStringWithXor(""), request.getFileName(), null, null, null, null, request.getInitialValue());
        if (!this.canvas.firePrompt(promptEvent)) {
            FilePromptDialog filePromptDialog = new FilePromptDialog();
            filePromptDialog.show(promptEvent);
            if (filePromptDialog.getResult() == 0) {
                request.setSelectedPath(filePromptDialog.getSelectedPath());
            }
        }
        synchronized (this.results) {
            this.results[0] = true;
        }
    }

    private static String decryptStringWithXor(String string) {
        char[] chars = string.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; ++i) {
            char c = chars[i];
            int keyIndex = i % 5;
            chars[i] = (char)(c ^ (keyIndex == 0 ? 51 : (keyIndex == 1 ? 82 : (keyIndex == 2 ? 100 : (keyIndex == 3 ? 82 : 119)))));
        }
        return new String(chars);
    }
}

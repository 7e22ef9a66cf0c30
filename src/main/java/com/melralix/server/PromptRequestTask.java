/*
 * Follows the same save-to-file flow as PromptDataTask, with two differences. The PromptEvent's
 * title comes from the XOR routine below rather than from the request. The fallback
 * FilePromptDialog is shown with no custom approve text. An approved path is stored back in the
 * request, and results[0] marks completion.
 */
package com.melralix.server;

import com.melralix.se.event.internal.PromptSaveToFileEvent;
import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

final class PromptRequestTask
extends BrowserEventTask {
    PromptRequestTask(EventQueueThread browserThread, MozillaBrowserCanvas mozillaBrowserCanvas, boolean[] results, EventObject eventObject, boolean synchronous) {
        super(browserThread, mozillaBrowserCanvas, results, eventObject, synchronous);
    }

    @Override
    public void handle() {
        PromptSaveToFileEvent request = (PromptSaveToFileEvent)this.event;
        PromptEvent promptEvent = new PromptEvent(this.canvas, 8, PromptRequestTask.decryptStringWithXor(""), request.getFileName(), null, null, null, null, request.getFileExtension());
        if (!this.canvas.firePrompt(promptEvent)) {
            FilePromptDialog filePromptDialog = new FilePromptDialog();
            // show passes null approve text, so the chooser always opens through showSaveDialog
            // here.
            filePromptDialog.show(promptEvent);
            if (filePromptDialog.getResult() == 0) {
                request.setFilePath(filePromptDialog.getSelectedPath());
            }
        }
        // Set whether the prompt was handled by a listener, approved or cancelled, so it signals
        // that handling finished, not success.
        synchronized (this.results) {
            this.results[0] = true;
        }
    }

    /**
     * XORs each character with one of five key values chosen by its index modulo 5; for example,
     * index 6 uses the second value. Applying it twice returns the input.
     */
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

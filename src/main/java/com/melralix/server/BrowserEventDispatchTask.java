/*
 * Delivers a browser load event to the canvas listeners and reports back through the shared
 * results array. results[0] gets whether a listener handled it, results[1] marks completion, and a
 * notify wakes the waiting thread. Debug log lines bracket each step.
 */
package com.melralix.server;

import com.melralix.server.debug.DebugLog;
import com.melralix.swing.event.BrowserEvent;

import java.util.EventObject;

final class BrowserEventDispatchTask
extends BrowserEventTask {
    BrowserEventDispatchTask(EventQueueThread browserThread, MozillaBrowserCanvas mozillaBrowserCanvas, boolean[] results, EventObject eventObject) {
        super(browserThread, mozillaBrowserCanvas, results, eventObject);
    }

    @Override
    public void handle() {
        DebugLog.log(BrowserEventDispatchTask.decryptStringWithXor(""));
        boolean handled = this.canvas.fireBrowserLoad((BrowserEvent)this.event);
        DebugLog.log(BrowserEventDispatchTask.decryptStringWithXor(""));
        // Both flags are written, and the waiter is notified, under the array's lock, so a thread
        // waiting on results sees both together.
        synchronized (this.results) {
            this.results[0] = handled;
            this.results[1] = true;
            this.results.notify();
        }
        DebugLog.log(BrowserEventDispatchTask.decryptStringWithXor(""));
    }

    /**
     * Each character is XORed with one of five key values chosen by its index modulo 5; for
     * example, index 7 uses the third value. Applying the routine twice returns the input.
     */
    private static String decryptStringWithXor(String string) {
        char[] chars = string.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; ++i) {
            char c = chars[i];
            int keyIndex = i % 5;
            chars[i] = (char)(c ^ (keyIndex == 0 ? 126 : (keyIndex == 1 ? 26 : (keyIndex == 2 ? 116 : (keyIndex == 3 ? 112 : 74)))));
        }
        return new String(chars);
    }
}

/*
 * Offers a prompt event to the target canvas's listeners. Under the shared array's lock, it stores
 * whether one handled it in results[0], sets results[1] as done and wakes a waiter. The owner
 * canvas is kept alongside the target, but handle reads only the target.
 */
package com.melralix.server;

import com.melralix.swing.event.PromptEvent;

import java.util.EventObject;

class PromptEventTask
extends BrowserEventTask {
    private final MozillaBrowserCanvas owner;

    PromptEventTask(MozillaBrowserCanvas mozillaBrowserCanvas, EventQueueThread browserThread, MozillaBrowserCanvas targetCanvas, boolean[] results, EventObject eventObject, boolean synchronous) {
        super(browserThread, targetCanvas, results, eventObject, synchronous);
        this.owner = mozillaBrowserCanvas;
    }

    @Override
    public void handle() {
        int index = 0;
        boolean handled = this.canvas.firePrompt((PromptEvent)this.event);
        synchronized (this.results) {
            this.results[0] = handled;
            this.results[1] = true;
            this.results.notify();
        }
    }
}

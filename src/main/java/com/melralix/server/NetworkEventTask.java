/*
 * Delivers a network-done event to the canvas listeners, then sets results[1] under the array's
 * lock to mark completion. Unlike the load dispatch task, it leaves results[0] alone and sends no
 * notify.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

import java.util.EventObject;

final class NetworkEventTask
extends BrowserEventTask {
    NetworkEventTask(EventQueueThread browserThread, MozillaBrowserCanvas mozillaBrowserCanvas, boolean[] results, EventObject eventObject) {
        super(browserThread, mozillaBrowserCanvas, results, eventObject);
    }

    @Override
    public void handle() {
        this.canvas.fireNetworkDone((NetworkEvent)this.event);
        synchronized (this.results) {
            this.results[1] = true;
        }
    }
}

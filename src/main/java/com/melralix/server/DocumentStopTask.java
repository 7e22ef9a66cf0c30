/*
 * Builds the NetworkEvent with its URL at construction. Dispatch later hands that same event to
 * fireNetworkEnd, unless the canvas has been destroyed.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

/**
 * A document finished loading.
 */
class DocumentStopTask extends BrowserCanvasTask {

    private final NetworkEvent event;

    DocumentStopTask(MozillaBrowserCanvas canvas, String url, String charset) {
        super(canvas);
        event = new NetworkEvent(canvas);
        event.setURL(url);
    }

    void dispatch() {
        canvas.fireNetworkEnd(event);
    }
}

/*
 * At construction, stores the engine's status code in a NetworkEvent. On dispatch, passes that
 * event to the canvas's fireNetworkStart, unless the canvas is destroyed.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

class NetworkStatusTask extends BrowserCanvasTask {

    private final NetworkEvent event;

    NetworkStatusTask(MozillaBrowserCanvas canvas, int status) {
        super(canvas);
        event = new NetworkEvent(canvas);
        event.setStatus(status);
    }

    void dispatch() {
        canvas.fireNetworkStart(event);
    }
}

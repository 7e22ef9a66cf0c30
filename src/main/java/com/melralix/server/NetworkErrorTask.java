/*
 * At construction, stores the engine's failure code in a NetworkEvent. On dispatch, passes that
 * event to the canvas's fireNetworkError, unless the canvas is destroyed.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

class NetworkErrorTask extends BrowserCanvasTask {

    private final NetworkEvent event;

    NetworkErrorTask(MozillaBrowserCanvas canvas, int failure) {
        super(canvas);
        event = new NetworkEvent(canvas);
        event.setFailure(failure);
    }

    void dispatch() {
        canvas.fireNetworkError(event);
    }
}

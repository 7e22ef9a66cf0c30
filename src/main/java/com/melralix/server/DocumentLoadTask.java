/*
 * On dispatch, fires a new NetworkEvent that carries only the canvas through fireNetworkReset. It
 * is skipped when the canvas is destroyed.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

/**
 * A document started to load.
 */
class DocumentLoadTask extends BrowserCanvasTask {

    DocumentLoadTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    void dispatch() {
        canvas.fireNetworkReset(new NetworkEvent(canvas));
    }
}

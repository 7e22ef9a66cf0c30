package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

class ProgressChangeTask extends BrowserCanvasTask {

    private final NetworkEvent event;

    ProgressChangeTask(MozillaBrowserCanvas canvas, int current, int maximum) {
        super(canvas);
        event = new NetworkEvent(canvas);
        event.setProgress(current, maximum);
    }

    void dispatch() {
        canvas.fireNetworkProgress(event);
    }
}

package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

/**
 * The page's URL changed.
 */
class UrlChangeTask extends BrowserCanvasTask {

    private final BrowserEvent event;

    UrlChangeTask(MozillaBrowserCanvas canvas, String url) {
        super(canvas);
        event = new BrowserEvent(canvas);
        event.setURL(url);
    }

    void dispatch() {
        canvas.fireLocationChanged(event);
    }
}

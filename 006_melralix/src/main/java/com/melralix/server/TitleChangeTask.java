package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

/**
 * The page's title changed.
 */
class TitleChangeTask extends BrowserCanvasTask {

    private final BrowserEvent event;

    TitleChangeTask(MozillaBrowserCanvas canvas, String title) {
        super(canvas);
        event = new BrowserEvent(canvas);
        event.setTitle(title);
    }

    void dispatch() {
        canvas.fireTitleChanged(event);
    }
}

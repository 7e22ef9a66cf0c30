package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

/**
 * The mouse moved onto a link, or off it.
 */
class LinkChangeTask extends BrowserCanvasTask {

    private final BrowserEvent event;

    /**
     * The event and its link are built once, up front. dispatch() only reports them as a status
     * change.
     */
    LinkChangeTask(MozillaBrowserCanvas canvas, String link) {
        super(canvas);
        event = new BrowserEvent(canvas);
        event.setLink(link);
    }

    void dispatch() {
        canvas.fireStatusChanged(event);
    }
}

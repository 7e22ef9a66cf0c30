package com.melralix.server;

import com.melralix.dom.server.ServerDocument;
import com.melralix.swing.event.ScrollEvent;

/**
 * A document of the page scrolled.
 */
class ScrollChangeTask extends BrowserCanvasTask {

    private final ServerDocument document;

    private final ScrollEvent event;

    ScrollChangeTask(MozillaBrowserCanvas canvas, ServerDocument document, int x, int y) {
        super(canvas);
        this.document = document;
        event = new ScrollEvent(document, x, y, canvas);
    }

    void dispatch() {
        document.fireScrollPositionChange(event);
    }
}

package com.melralix.server;

import com.melralix.swing.event.BrowserEvent;

/**
 * A navigation is about to start, with its post data and headers when it has them.
 */
class BeforeNavigateTask extends BrowserCanvasTask {

    private final BrowserEvent event;

    BeforeNavigateTask(MozillaBrowserCanvas canvas, String url) {
        super(canvas);
        event = new BrowserEvent(canvas);
        event.setURL(url);
    }

    BeforeNavigateTask(MozillaBrowserCanvas canvas, String url, String postData, String headers, String charset,
            boolean noPost) {
        // The URL is set first by the shorter constructor. Headers are always kept, but with
        // noPost set the post data is dropped.
        this(canvas, url);
        event.setHeaders(headers);
        if (!noPost) {
            event.setPOSTData(postData);
        }
    }

    void dispatch() {
        // Goes to the canvas listeners as a load-progress event.
        canvas.fireLoadProgress(event);
    }
}

package com.melralix.server;

import com.melralix.swing.event.WindowEvent;

/**
 * The page opened a window; the new canvas goes to the listeners.
 */
class NewWindowTask extends BrowserCanvasTask {

    private final WindowEvent event;

    NewWindowTask(MozillaBrowserCanvas canvas, int width, int height, MozillaBrowserCanvas popup) {
        super(canvas);
        event = new WindowEvent(canvas, width, height, "");
        event.setPopupBrowser(popup);
    }

    void dispatch() {
        canvas.fireWindowOpen(event);
    }
}

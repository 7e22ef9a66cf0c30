package com.melralix.server;

import com.melralix.swing.event.WindowEvent;

/**
 * The page asked for another size of its window.
 */
class WindowResizeTask extends BrowserCanvasTask {

    private final WindowEvent event;

    WindowResizeTask(MozillaBrowserCanvas canvas, int width, int height) {
        super(canvas);
        event = new WindowEvent(canvas, width, height, canvas.getURL());
    }

    void dispatch() {
        canvas.fireWindowFocus(event);
    }
}

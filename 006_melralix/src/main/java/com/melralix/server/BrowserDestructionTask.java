package com.melralix.server;

import com.melralix.swing.event.WindowEvent;

/**
 * The page closed its window.
 */
class BrowserDestructionTask extends BrowserCanvasTask {

    BrowserDestructionTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    void dispatch() {
        canvas.fireWindowClose(new WindowEvent(canvas));
    }
}

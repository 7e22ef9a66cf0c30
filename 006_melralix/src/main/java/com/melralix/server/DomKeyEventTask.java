package com.melralix.server;

import com.melralix.swing.event.KeyEvent;

/**
 * A key went down (9), up (8) or was pressed (7) in the page.
 */
class DomKeyEventTask extends BrowserCanvasTask {

    private final int type;

    private final KeyEvent event;

    DomKeyEventTask(MozillaBrowserCanvas canvas, int type, int keyCode, int modifiers, char keyChar) {
        super(canvas);
        this.type = type;
        int id = type == 8 ? java.awt.event.KeyEvent.KEY_RELEASED : java.awt.event.KeyEvent.KEY_PRESSED;
        event = new KeyEvent(canvas, id, modifiers, keyCode, keyChar);
    }

    void dispatch() {
        if (type == 9) {
            canvas.fireKeyDown(event);
        }
        else if (type == 8) {
            canvas.fireKeyUp(event);
        }
        else {
            canvas.fireKeyPress(event);
        }
    }
}

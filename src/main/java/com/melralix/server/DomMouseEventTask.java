/*
 * Builds one MouseEvent from an engine mouse event on an element when it is constructed. On
 * dispatch, it picks the canvas fire method from the numeric type.
 */
package com.melralix.server;

import com.melralix.dom.server.Element;
import com.melralix.server.pointer.NodePointer;
import com.melralix.swing.event.MouseEvent;

/**
 * A click (1), double click (2), button down (3) or up (4) on an element of the page.
 */
class DomMouseEventTask extends BrowserCanvasTask {

    private final int type;

    private final MouseEvent event;

    DomMouseEventTask(MozillaBrowserCanvas canvas, int type, int x, int y, int modifiers, NodePointer node) {
        super(canvas);
        this.type = type;
        // Type 3 maps to MOUSE_PRESSED and 4 to MOUSE_RELEASED. Every other value, including 1 and
        // 2, maps to MOUSE_CLICKED.
        int id = type == 3 ? java.awt.event.MouseEvent.MOUSE_PRESSED
                : type == 4 ? java.awt.event.MouseEvent.MOUSE_RELEASED : java.awt.event.MouseEvent.MOUSE_CLICKED;
        // The click count is 2 only for type 2. For example, type 1 at (10, 20) gives a
        // MOUSE_CLICKED event at 10, 20 with a count of 1.
        event = new MouseEvent(canvas, id, modifiers, x, y, type == 2 ? 2 : 1,
                new Element(node, canvas, canvas.commandQueue));
    }

    void dispatch() {
        switch (type) {
        case 1:
            canvas.fireMouseClick(event);
            break;
        case 2:
            canvas.fireMouseMove(event);
            break;
        case 3:
            canvas.fireMouseDown(event);
            break;
        // Any type other than 1 to 3 lands here, not only 4.
        default:
            canvas.fireMouseUp(event);
        }
    }
}

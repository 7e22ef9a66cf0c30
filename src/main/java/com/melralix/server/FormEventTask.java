/*
 * Wraps the changed element in one ContentEvent at construction. On dispatch, the numeric type
 * routes that event to one of five canvas content fire methods.
 */
package com.melralix.server;

import com.melralix.internal.event.dispatch.ContentEvent;
import com.melralix.swing.dom.IElement;

/**
 * A form element changed: check box checked (0) or unchecked (1), radio button selected (2),
 * text input changed (3), button clicked (4).
 */
class FormEventTask extends BrowserCanvasTask {

    private final int type;

    private final ContentEvent event;

    FormEventTask(MozillaBrowserCanvas canvas, int type, IElement element) {
        super(canvas);
        this.type = type;
        event = new ContentEvent(canvas, element);
    }

    void dispatch() {
        // Following the types above, a checked box (0) fires fireContentLoaded and a text change
        // (3) fires fireContentRemoved. A clicked button (4), or any value outside 0 to 3, falls
        // to fireContentAdded.
        switch (type) {
        case 0:
            canvas.fireContentLoaded(event);
            break;
        case 1:
            canvas.fireContentUnloaded(event);
            break;
        case 2:
            canvas.fireContentChanged(event);
            break;
        case 3:
            canvas.fireContentRemoved(event);
            break;
        default:
            canvas.fireContentAdded(event);
        }
    }
}

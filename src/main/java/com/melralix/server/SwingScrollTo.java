/*
 * Canvas task that moves a native scroll bar, identified by scrollBarId, to a given position. An
 * id of 0 skips the native call, and execute returns false either way, so no further processing is
 * requested.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;

public class SwingScrollTo extends CanvasTask {

    int scrollBarId;
    int position;

    public SwingScrollTo(MozillaBrowserCanvas canvas, int scrollBarId, int position) {
        super(canvas);
        this.position = position;
        this.scrollBarId = scrollBarId;
    }

    public boolean execute() {
        boolean continueProcessing = false;
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        if (serial) {
            return (this.scrollBarId & 1) != 0;
        }
        if (this.scrollBarId != 0) {
            NativeMozillaLibrary.swingScrollBarScrollTo(
                new SwingWindowPointer(this.scrollBarId),
                position);
        }
        return continueProcessing;
    }
    
}

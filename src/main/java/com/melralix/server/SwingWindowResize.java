/*
 * Canvas task that sets the bounds of the native window identified by windowId from an AWT
 * Rectangle and then stores Integer 1 as its result. An id of 0 skips the native call, but the
 * result is still set, so anything waiting on it is released.
 */
package com.melralix.server;

import com.melralix.server.pointer.SwingWindowPointer;
import java.awt.Rectangle;

public class SwingWindowResize extends CanvasTask {
    Rectangle bounds;
    int windowId;

    public SwingWindowResize(MozillaBrowserCanvas canvas, int windowId, Rectangle bounds) {
        super(canvas);
        this.bounds = bounds;
        this.windowId = windowId;
    }

    public boolean execute() {
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        boolean continueProcessing = false;
        if (serial) {
            return (this.windowId & 1) != 0;
        }
        if (this.windowId != 0) {
            NativeMozillaLibrary.swingWindowResize(
                    new SwingWindowPointer(windowId),
                    bounds.x,
                    bounds.y,
                    bounds.width,
                    bounds.height);
        }

        setResult(new Integer(1));
        return continueProcessing;
    }
}

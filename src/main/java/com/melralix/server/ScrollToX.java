/*
 * Canvas task that scrolls the native browser view horizontally to the stored x position. execute
 * returns true while the canvas has no native pointer, signalling that more processing is needed,
 * and returns false once the scroll call has been made.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

public class ScrollToX extends CanvasTask {

    protected int xPos;

    public ScrollToX(MozillaBrowserCanvas browserCanvas, int x) {
        super(browserCanvas);
        this.xPos = x;
    }

    public boolean execute() {
        boolean continueProcessing = true;
        MozillaPointer mozPointer = canvas.getNativePointer();
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        if (serial) {
            return (mozPointer.getValue() & 1) != 0;
        }
        if (mozPointer.isNotNull()) {
            NativeMozillaLibrary.scrollToX(canvas.getNativePointer(), this.xPos);
            continueProcessing = false;
        } // Valid Canvas and Mozilla Pointer
        return continueProcessing;
    }
}

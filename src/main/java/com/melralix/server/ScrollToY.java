/*
 * Canvas task that scrolls the native browser view vertically to the stored y position. execute
 * returns true while the canvas has no native pointer, signalling that more processing is needed,
 * and returns false once the scroll call has been made.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

public class ScrollToY extends CanvasTask {

    protected int yPos;

    public ScrollToY(MozillaBrowserCanvas browserCanvas, int y) {
        super(browserCanvas);
        this.yPos = y;
    }

    public boolean execute() {
        boolean continueProcessing = true;
        MozillaPointer mozPointer = canvas.getNativePointer();
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        if (serial) {
            return (mozPointer.getValue() & 1) != 0;
        }
        if (mozPointer.isNotNull()) {
            NativeMozillaLibrary.scrollToY(canvas.getNativePointer(), this.yPos);
            continueProcessing = false;
        } // Valid Canvas and Mozilla Pointer
        return continueProcessing;
    }
}

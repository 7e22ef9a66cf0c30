/*
 * Canvas task that turns the native browser's scroll bars on or off. execute returns true while
 * the canvas has no native pointer and false after the native call, following the same pattern as
 * ScrollToX and ScrollToY.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

public class SetShowScrollBars extends CanvasTask {

    protected boolean showScrolls;

    public SetShowScrollBars(MozillaBrowserCanvas browserCanvas, boolean showScrolls)
{
        super(browserCanvas);
        this.showScrolls = showScrolls;
    }

    public boolean execute() {
        boolean continueProcessing = true;
        MozillaPointer mozPointer = canvas.getNativePointer();
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        if (serial) {
            return (mozPointer.getValue() & 1) != 0;
        }
        if (mozPointer.isNotNull()) {
            NativeMozillaLibrary.setShowScrollBars(canvas.getNativePointer(), this.showScrolls);
            continueProcessing = false;
        } // Valid Canvas and Mozilla Pointer
        return continueProcessing;
    }
}

/*
 * Canvas task that calls the native textZoom with a true argument. A missing native entry point is
 * treated as a no-op. Its own canvas field hides the inherited one inside execute, so the pointer
 * comes from the first constructor argument, while the second goes only to the superclass.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class TextZoomTask2 extends CanvasTask {
    private final MozillaBrowserCanvas canvas;
    
    TextZoomTask2(final MozillaBrowserCanvas browserCanvas, final MozillaBrowserCanvas c) {
        super(c);
        this.canvas = browserCanvas;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                try {
                    NativeMozillaLibrary.textZoom(canvas.getNativePointer(), true);
                }
                catch (UnsatisfiedLinkError unsatisfiedLinkError) {}
                // Returns false even when the native method is absent, because the
                // UnsatisfiedLinkError is caught and dropped.
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

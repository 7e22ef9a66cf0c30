/*
 * Calls the native textZoom function on the target canvas's browser, always with false as the
 * second argument. An UnsatisfiedLinkError from a missing native function is ignored, and the task
 * still returns false. The owner canvas is stored but not read.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class TextZoomTask extends CanvasTask
{

    TextZoomTask(MozillaBrowserCanvas owner, MozillaBrowserCanvas target)
    {
        // Pointer checks and the native call use the target canvas.
        super(target);
        browserCanvas = owner;
    }

    public boolean execute()
    {
        MozillaPointer nMozPointer = canvas.getNativePointer();
        boolean flag = (nMozPointer.getValue() & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer.isNotNull()) {
                try
                {
                    NativeMozillaLibrary.textZoom(canvas.getNativePointer(), false);
                }
                catch (UnsatisfiedLinkError e) { }
                flag = false;
            } else {
                // A null pointer returns true without calling into the native library.
                flag = true;
            }
        }

        return flag;
    }

    private final MozillaBrowserCanvas browserCanvas;
}

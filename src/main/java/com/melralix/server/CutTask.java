/*
 * Runs the native cut command on the canvas's browser. execute() returns false after the call and
 * true when the native pointer is null. When debugMode is nonzero it skips the call and returns
 * the pointer's low bit.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class CutTask extends CanvasTask
{

    public CutTask(MozillaBrowserCanvas browserCanvas)
    {
        super(browserCanvas);
    }

    public boolean execute()
    {
        MozillaPointer nMozPointer = canvas.getNativePointer();
        boolean flag = (nMozPointer.getValue() & 1) != 0;
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (nMozPointer.isNotNull()) {
                NativeMozillaLibrary.cut(canvas.getNativePointer());
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

}

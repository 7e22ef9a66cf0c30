/*
 * Canvas task that asks the native library to select everything in this canvas's browser; it
 * returns false after the call, true without calling while the native pointer is null, and the
 * pointer's low bit in debugMode.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class SelectAllTask extends CanvasTask {
    public SelectAllTask(final MozillaBrowserCanvas owner) {
        super(owner);
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                NativeMozillaLibrary.selectAll(canvas.getNativePointer());
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

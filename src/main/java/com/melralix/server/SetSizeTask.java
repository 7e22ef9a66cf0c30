/*
 * Canvas task that sends a width and height to the native view of this canvas's browser,
 * unchanged. It returns false after the call, true without calling while the native pointer is
 * null, and the pointer's low bit in debugMode.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class SetSizeTask extends CanvasTask {
    protected int w;
    protected int h;
    
    public SetSizeTask(final MozillaBrowserCanvas owner, final int w, final int h) {
        super(owner);
        this.w = w;
        this.h = h;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                NativeMozillaLibrary.setSize(canvas.getNativePointer(), this.w, this.h);
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

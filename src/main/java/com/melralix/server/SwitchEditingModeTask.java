/*
 * Canvas task that turns editing mode on or off in this canvas's native browser. It returns false
 * after the call, true without calling while the native pointer is null, and the pointer's low bit
 * in debugMode.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class SwitchEditingModeTask extends CanvasTask {
    boolean editing;
    
    public SwitchEditingModeTask(final MozillaBrowserCanvas owner, final boolean editing) {
        super(owner);
        this.editing = editing;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                NativeMozillaLibrary.switchEditingMode(canvas.getNativePointer(), this.editing);
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

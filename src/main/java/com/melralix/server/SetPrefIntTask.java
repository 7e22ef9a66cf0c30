/*
 * Canvas task that sets a named integer preference through the int overload of setPrefProperty,
 * passing name and value unchanged. It returns false after the call, true without calling while
 * the native pointer is null, and the pointer's low bit in debugMode.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class SetPrefIntTask extends CanvasTask {
    private int value;
    private String name;
    
    public SetPrefIntTask(final MozillaBrowserCanvas owner, final String name, final int value) {
        super(owner);
        this.value = value;
        this.name = name;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                NativeMozillaLibrary.setPrefProperty(this.name, this.value);
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

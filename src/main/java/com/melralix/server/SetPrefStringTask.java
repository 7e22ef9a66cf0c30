/*
 * Canvas task that sets a named string preference through the String overload of setPrefProperty,
 * passing name and value unchanged. It returns false after the call, true without calling while
 * the native pointer is null, and the pointer's low bit in debugMode.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class SetPrefStringTask extends CanvasTask {
    private String value;
    private String name;
    
    public SetPrefStringTask(final MozillaBrowserCanvas owner, final String name, final String value) {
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

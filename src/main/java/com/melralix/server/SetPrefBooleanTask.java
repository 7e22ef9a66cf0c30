/*
 * Canvas task that sets a named boolean preference through the native library's setPrefProperty,
 * whose boolean overload is chosen by the field's type. It returns false after the call, true
 * without calling while the pointer is null, and the pointer's low bit in debugMode.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class SetPrefBooleanTask extends CanvasTask {
    private boolean enabled;
    private String name;
    
    public SetPrefBooleanTask(final MozillaBrowserCanvas owner, final String name, final boolean enabled) {
        super(owner);
        this.enabled = enabled;
        this.name = name;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                NativeMozillaLibrary.setPrefProperty(this.name, this.enabled);
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

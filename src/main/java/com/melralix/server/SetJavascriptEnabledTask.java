/*
 * Canvas task that switches JavaScript on or off through the native library; the call takes no
 * canvas pointer, which only decides whether it runs. It returns false after the call, true while
 * the pointer is null, and its low bit in debugMode.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class SetJavascriptEnabledTask extends CanvasTask {
    private boolean enabled;
    
    public SetJavascriptEnabledTask(final MozillaBrowserCanvas owner, final boolean enabled) {
        super(owner);
        this.enabled = enabled;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                NativeMozillaLibrary.setJavascriptEnabled(this.enabled);
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

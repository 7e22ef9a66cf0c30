/*
 * Canvas task that passes a proxy bypass string unchanged to the native library; the call takes no
 * canvas pointer, which only gates it. It returns false after the call, true while the pointer is
 * null, and the pointer's low bit in debugMode.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class SetProxyBypassesTask extends CanvasTask {
    private String bypasses;
    
    public SetProxyBypassesTask(final MozillaBrowserCanvas owner, final String bypasses) {
        super(owner);
        this.bypasses = bypasses;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                NativeMozillaLibrary.setProxyBypasses(this.bypasses);
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

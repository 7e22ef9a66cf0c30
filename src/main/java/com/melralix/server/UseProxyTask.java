/*
 * Canvas task that passes a proxy type number unchanged to the native useProxy call, which takes
 * no canvas pointer. It returns false after the call, true without calling while the pointer is
 * null, and the pointer's low bit in debugMode.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class UseProxyTask extends CanvasTask {
    private int proxyType;
    
    public UseProxyTask(final MozillaBrowserCanvas owner, final int proxyType) {
        super(owner);
        this.proxyType = proxyType;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                NativeMozillaLibrary.useProxy(this.proxyType);
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

/*
 * Canvas task that hands a proxy auto-configuration URL to the native library once the canvas has
 * a native pointer; execute returns false after the call, true without calling while the pointer
 * is null, and in debugMode the pointer value's low bit.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class AutoconfigureProxyTask extends CanvasTask {
    private String url;
    
    public AutoconfigureProxyTask(final MozillaBrowserCanvas owner, final String url) {
        super(owner);
        this.url = url;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                // The native call takes only the URL; the canvas pointer merely gates whether it
                // runs.
                NativeMozillaLibrary.autoconfigureProxy(this.url);
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

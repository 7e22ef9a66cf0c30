/*
 * Canvas task that passes a cookie mode number unchanged to the native library; that call takes no
 * canvas pointer, and the pointer only decides whether it runs, giving false after the call and
 * true while the pointer is null.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class SetCookieModeTask extends CanvasTask {
    private int mode;
    
    public SetCookieModeTask(final MozillaBrowserCanvas owner, final int mode) {
        super(owner);
        this.mode = mode;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                NativeMozillaLibrary.setCookieMode(this.mode);
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

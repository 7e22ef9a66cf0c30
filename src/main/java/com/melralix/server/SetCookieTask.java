/*
 * Canvas task that stores one cookie string for a URL through the native library; both values pass
 * through unchanged and the call takes no canvas pointer. It returns false after the call and
 * true, without calling, while the pointer is null.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

class SetCookieTask extends CanvasTask {
    private String url;
    private String cookie;
    
    public SetCookieTask(final MozillaBrowserCanvas owner, final String url, final String cookie) {
        super(owner);
        this.url = url;
        this.cookie = cookie;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                NativeMozillaLibrary.setCookie(this.url, this.cookie);
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

/**
 * Canvas task that delivers one key to the element focused in the native browser, passing keyC and
 * charC through unchanged. It returns false after the call, true without calling while the native
 * pointer is null, and the pointer's low bit in debugMode.
 */
class SendKeyTask extends CanvasTask {
    protected int keyC;
    protected int charC;
    
    public SendKeyTask(final MozillaBrowserCanvas owner, final int keyC, final int charC) {
        super(owner);
        this.keyC = keyC;
        this.charC = charC;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                NativeMozillaLibrary.sendKeyToFocused(canvas.getNativePointer(), this.keyC, this.charC);
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

/*
 * Canvas task that reloads the page, translating its own two flag bits into native reload flags.
 * Unlike most sibling tasks it calls the library without first checking the native pointer, and
 * outside debugMode it returns false.
 */
package com.melralix.server;

class ReloadTask extends CanvasTask {
    protected int flags;
    
    public ReloadTask(final MozillaBrowserCanvas owner, final int flags) {
        super(owner);
        this.flags = flags;
    }
    
    @Override
    public boolean execute() {
        final boolean forceSerialDispatch = (MozillaBrowserCanvas.debugMode != 0);
        int reloadFlags = 0;
        // Bit 0x1 adds 256 and bit 0x2 adds 512, so flags 3 yields 768; any higher bits are
        // ignored.
        int bit = this.flags & 0x1;
        if (!forceSerialDispatch) {
            if (bit != 0) {
                reloadFlags += 256;
            }
            bit = (this.flags & 0x2);
        }
        if (!forceSerialDispatch) {
            if (bit != 0) {
                reloadFlags += 512;
            }
            NativeMozillaLibrary.reload(canvas.getNativePointer(), reloadFlags);
            bit = 0;
        }
        return bit != 0;
    }
}

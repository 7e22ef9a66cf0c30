package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;

/**
 * Reloads the page; the reload type's bypass bits become the engine's load flags.
 */
class ReloadCommand extends CanvasTask {

    private final int reloadType;

    ReloadCommand(MozillaBrowserCanvas canvas, int reloadType) {
        super(canvas);
        this.reloadType = reloadType;
    }

    public boolean execute() {
        int flags = 0;
        if ((reloadType & IBrowserCanvas.RELOAD_BYPASS_CACHE) != 0) {
            flags += 256;
        }
        if ((reloadType & IBrowserCanvas.RELOAD_BYPASS_PROXY) != 0) {
            flags += 512;
        }
        NativeMozillaLibrary.reload(canvas.getNativePointer(), flags);
        return false;
    }
}

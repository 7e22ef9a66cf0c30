package com.melralix.server;

import javax.swing.SwingUtilities;

class CanGoForwardCommand extends CanvasTask {

    CanGoForwardCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        setResult(Boolean.valueOf(NativeMozillaLibrary.canGoForward(canvas.getNativePointer(), canvas.getTreeLock(), SwingUtilities.isEventDispatchThread())));
        return false;
    }
}

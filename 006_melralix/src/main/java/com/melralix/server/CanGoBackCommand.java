package com.melralix.server;

import javax.swing.SwingUtilities;

class CanGoBackCommand extends CanvasTask {

    CanGoBackCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        setResult(Boolean.valueOf(NativeMozillaLibrary.canGoBack(canvas.getNativePointer(), canvas.getTreeLock(), SwingUtilities.isEventDispatchThread())));
        return false;
    }
}

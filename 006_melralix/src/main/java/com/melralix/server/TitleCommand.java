package com.melralix.server;

import javax.swing.SwingUtilities;

class TitleCommand extends CanvasTask {

    TitleCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        setResult(NativeMozillaLibrary.getTitle(canvas.getNativePointer(), canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));
        return false;
    }
}

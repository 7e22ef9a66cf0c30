package com.melralix.server;

import javax.swing.SwingUtilities;

class GetDocumentCommand extends CanvasTask {

    GetDocumentCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        setResult(NativeMozillaLibrary.getDocument(canvas.getNativePointer(), canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));
        return false;
    }
}

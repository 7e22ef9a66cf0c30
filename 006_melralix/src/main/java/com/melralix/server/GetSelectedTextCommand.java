package com.melralix.server;

import java.awt.Component;

import javax.swing.SwingUtilities;

class GetSelectedTextCommand extends CanvasTask {

    private final Component owner;

    GetSelectedTextCommand(MozillaBrowserCanvas canvas, Component owner) {
        super(canvas);
        this.owner = owner;
    }

    public boolean execute() {
        setResult(NativeMozillaLibrary.getSelectedText(canvas.getNativePointer(), owner.getTreeLock(),
                SwingUtilities.isEventDispatchThread()));
        return false;
    }
}

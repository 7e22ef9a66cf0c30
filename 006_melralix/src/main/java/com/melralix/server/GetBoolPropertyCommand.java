package com.melralix.server;

import javax.swing.SwingUtilities;

class GetBoolPropertyCommand extends CanvasTask {

    private final String name;

    GetBoolPropertyCommand(MozillaBrowserCanvas canvas, String name) {
        super(canvas);
        this.name = name;
    }

    public boolean execute() {
        setResult(new Integer(NativeMozillaLibrary.getBoolPref(name, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread())));
        return false;
    }
}

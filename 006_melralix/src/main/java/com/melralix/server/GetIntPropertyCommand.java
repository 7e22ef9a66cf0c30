package com.melralix.server;

import javax.swing.SwingUtilities;

class GetIntPropertyCommand extends CanvasTask {

    private final String name;

    GetIntPropertyCommand(MozillaBrowserCanvas canvas, String name) {
        super(canvas);
        this.name = name;
    }

    public boolean execute() {
        setResult(new Integer(NativeMozillaLibrary.getIntPref(name, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread())));
        return false;
    }
}

package com.melralix.server;

import javax.swing.SwingUtilities;

class GetStringPropertyCommand extends CanvasTask {

    private final String name;

    GetStringPropertyCommand(MozillaBrowserCanvas canvas, String name) {
        super(canvas);
        this.name = name;
    }

    public boolean execute() {
        setResult(NativeMozillaLibrary.getStringPref(name, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));
        return false;
    }
}

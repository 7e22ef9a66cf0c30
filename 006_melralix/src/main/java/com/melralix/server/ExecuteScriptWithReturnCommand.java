package com.melralix.server;

import javax.swing.SwingUtilities;

class ExecuteScriptWithReturnCommand extends CanvasTask {

    private final String script;

    ExecuteScriptWithReturnCommand(MozillaBrowserCanvas canvas, String script) {
        super(canvas);
        this.script = script;
    }

    public boolean execute() {
        setResult(NativeMozillaLibrary.executeScriptWithResult(canvas.getNativePointer(), script, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));
        return false;
    }
}

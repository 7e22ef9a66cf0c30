package com.melralix.server;

class ExecuteScriptCommand extends CanvasTask {

    private final String script;

    ExecuteScriptCommand(MozillaBrowserCanvas canvas, String script) {
        super(canvas);
        this.script = script;
    }

    public boolean execute() {
        NativeMozillaLibrary.executeScript(canvas.getNativePointer(), script);
        return false;
    }
}

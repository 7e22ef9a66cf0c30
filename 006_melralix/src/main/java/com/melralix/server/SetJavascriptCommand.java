package com.melralix.server;

class SetJavascriptCommand extends CanvasTask {

    private final boolean enabled;

    SetJavascriptCommand(MozillaBrowserCanvas canvas, boolean enabled) {
        super(canvas);
        this.enabled = enabled;
    }

    public boolean execute() {
        NativeMozillaLibrary.setJavascriptEnabled(enabled);
        return false;
    }
}

package com.melralix.server;

class SetCookieModeCommand extends CanvasTask {

    private final int mode;

    SetCookieModeCommand(MozillaBrowserCanvas canvas, int mode) {
        super(canvas);
        this.mode = mode;
    }

    public boolean execute() {
        NativeMozillaLibrary.setCookieMode(mode);
        return false;
    }
}

package com.melralix.server;

class SetProxyBypassCommand extends CanvasTask {

    private final String bypasses;

    SetProxyBypassCommand(MozillaBrowserCanvas canvas, String bypasses) {
        super(canvas);
        this.bypasses = bypasses;
    }

    public boolean execute() {
        NativeMozillaLibrary.setProxyBypasses(bypasses);
        return false;
    }
}

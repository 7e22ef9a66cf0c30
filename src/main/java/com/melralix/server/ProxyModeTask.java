package com.melralix.server;

/**
 * Passes a proxy setting to the native layer once the canvas is ready;
 * returns true while it is not.
 */
class ProxyModeTask extends CanvasTask {

    private int proxyPort;

    public ProxyModeTask(MozillaBrowserCanvas owner, int proxyPort) {
        super(owner);
        this.proxyPort = proxyPort;
    }

    public boolean execute() {
        if (canvas.getNativePointer().isNull())
            return true;
        NativeMozillaLibrary.useProxy(proxyPort);
        return false;
    }
}

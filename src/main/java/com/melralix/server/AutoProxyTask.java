package com.melralix.server;

/**
 * Passes a proxy auto-configuration value to the native layer once the
 * canvas is ready; returns true while it is not.
 */
class AutoProxyTask extends CanvasTask {

    private String proxyHost;

    public AutoProxyTask(MozillaBrowserCanvas owner, String proxyHost) {
        super(owner);
        this.proxyHost = proxyHost;
    }

    public boolean execute() {
        if (canvas.getNativePointer().isNull()) {
            return true;
        }
        NativeMozillaLibrary.autoconfigureProxy(proxyHost);
        return false;
    }
}

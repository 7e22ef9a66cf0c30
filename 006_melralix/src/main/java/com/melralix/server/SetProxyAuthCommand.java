package com.melralix.server;

/**
 * Hands the proxy user and password to the engine; it holds for all canvases.
 */
class SetProxyAuthCommand extends CanvasTask {

    private final String user;

    private final String password;

    SetProxyAuthCommand(String user, String password) {
        super(null);
        this.user = user;
        this.password = password;
    }

    public boolean execute() {
        NativeMozillaLibrary.setProxyAuth(user, password);
        return false;
    }
}

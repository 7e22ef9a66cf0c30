package com.melralix.server;

import java.awt.Component;

/**
 * Deletes all cookies of the engine.
 */
class DeleteCookiesCommand extends CanvasTask {

    DeleteCookiesCommand(MozillaBrowserCanvas canvas, Component owner) {
        super(canvas);
    }

    public boolean execute() {
        NativeMozillaLibrary.deleteAllCookies();
        return false;
    }
}

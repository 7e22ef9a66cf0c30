package com.melralix.server;

import javax.swing.SwingUtilities;

/**
 * Creates the engine's browser for the canvas; the result is its pointer.
 */
class CreateBrowserCommand extends CanvasTask {

    private final Object lock;

    CreateBrowserCommand(MozillaBrowserCanvas canvas, Object lock) {
        super(canvas);
        this.lock = lock;
    }

    public boolean execute() {
        setResult(NativeMozillaLibrary.spawnSwingMozilla(canvas, lock, SwingUtilities.isEventDispatchThread()));
        return false;
    }
}

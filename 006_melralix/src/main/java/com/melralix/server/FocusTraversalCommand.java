package com.melralix.server;

/**
 * Turns the focus traversal keys of the canvas on or off.
 */
class FocusTraversalCommand extends CanvasTask {

    private final boolean enabled;

    FocusTraversalCommand(MozillaBrowserCanvas canvas, boolean enabled) {
        super(canvas);
        this.enabled = enabled;
    }

    public boolean execute() {
        canvas.setFocusTraversalKeysEnabled(enabled);
        return false;
    }
}

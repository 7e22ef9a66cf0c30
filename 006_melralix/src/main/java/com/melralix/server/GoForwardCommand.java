package com.melralix.server;

class GoForwardCommand extends CanvasTask {

    GoForwardCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        NativeMozillaLibrary.goForward(canvas.getNativePointer());
        return false;
    }
}

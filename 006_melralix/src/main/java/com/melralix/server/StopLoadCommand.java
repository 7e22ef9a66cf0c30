package com.melralix.server;

class StopLoadCommand extends CanvasTask {

    StopLoadCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        NativeMozillaLibrary.stopLoad(canvas.getNativePointer());
        return false;
    }
}

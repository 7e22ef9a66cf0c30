package com.melralix.server;

class CopyCommand extends CanvasTask {

    CopyCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        NativeMozillaLibrary.copy(canvas.getNativePointer());
        return false;
    }
}

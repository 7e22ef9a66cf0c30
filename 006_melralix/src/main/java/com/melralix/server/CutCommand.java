package com.melralix.server;

class CutCommand extends CanvasTask {

    CutCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        NativeMozillaLibrary.cut(canvas.getNativePointer());
        return false;
    }
}

package com.melralix.server;

class SelectAllCommand extends CanvasTask {

    SelectAllCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        NativeMozillaLibrary.selectAll(canvas.getNativePointer());
        return false;
    }
}

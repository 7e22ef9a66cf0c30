package com.melralix.server;

class GoBackCommand extends CanvasTask {

    GoBackCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        NativeMozillaLibrary.goBack(canvas.getNativePointer());
        return false;
    }
}

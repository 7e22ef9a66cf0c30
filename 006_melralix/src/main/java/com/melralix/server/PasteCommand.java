package com.melralix.server;

class PasteCommand extends CanvasTask {

    PasteCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        NativeMozillaLibrary.paste(canvas.getNativePointer());
        return false;
    }
}

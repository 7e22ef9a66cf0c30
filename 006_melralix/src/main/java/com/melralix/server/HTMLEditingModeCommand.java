package com.melralix.server;

class HTMLEditingModeCommand extends CanvasTask {

    private final boolean editable;

    HTMLEditingModeCommand(MozillaBrowserCanvas canvas, boolean editable) {
        super(canvas);
        this.editable = editable;
    }

    public boolean execute() {
        NativeMozillaLibrary.switchEditingMode(canvas.getNativePointer(), editable);
        return false;
    }
}

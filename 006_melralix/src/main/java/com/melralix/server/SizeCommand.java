package com.melralix.server;

class SizeCommand extends CanvasTask {

    private final int width;

    private final int height;

    SizeCommand(MozillaBrowserCanvas canvas, int width, int height) {
        super(canvas);
        this.width = width;
        this.height = height;
    }

    public boolean execute() {
        NativeMozillaLibrary.setSize(canvas.getNativePointer(), width, height);
        return false;
    }
}

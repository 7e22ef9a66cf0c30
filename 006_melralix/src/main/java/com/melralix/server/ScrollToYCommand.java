package com.melralix.server;

class ScrollToYCommand extends CanvasTask {

    private final int y;

    ScrollToYCommand(MozillaBrowserCanvas canvas, int y) {
        super(canvas);
        this.y = y;
    }

    public boolean execute() {
        NativeMozillaLibrary.scrollToY(canvas.getNativePointer(), y);
        return false;
    }
}

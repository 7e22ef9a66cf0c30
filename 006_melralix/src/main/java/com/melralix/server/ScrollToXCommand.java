package com.melralix.server;

class ScrollToXCommand extends CanvasTask {

    private final int x;

    ScrollToXCommand(MozillaBrowserCanvas canvas, int x) {
        super(canvas);
        this.x = x;
    }

    public boolean execute() {
        NativeMozillaLibrary.scrollToX(canvas.getNativePointer(), x);
        return false;
    }
}

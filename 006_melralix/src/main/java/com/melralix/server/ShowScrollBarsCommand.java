package com.melralix.server;

class ShowScrollBarsCommand extends CanvasTask {

    private final boolean show;

    ShowScrollBarsCommand(MozillaBrowserCanvas canvas, boolean show) {
        super(canvas);
        this.show = show;
    }

    public boolean execute() {
        NativeMozillaLibrary.setShowScrollBars(canvas.getNativePointer(), show);
        return false;
    }
}

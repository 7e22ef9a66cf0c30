package com.melralix.server;

class LoadUrlCommand extends CanvasTask {

    private final String url;

    LoadUrlCommand(MozillaBrowserCanvas canvas, String url) {
        super(canvas);
        this.url = url;
    }

    public boolean execute() {
        NativeMozillaLibrary.loadURL(canvas.getNativePointer(), url);
        return false;
    }
}

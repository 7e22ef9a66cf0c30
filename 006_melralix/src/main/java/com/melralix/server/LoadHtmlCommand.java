package com.melralix.server;

class LoadHtmlCommand extends CanvasTask {

    private final String html;

    private final String baseUrl;

    LoadHtmlCommand(MozillaBrowserCanvas canvas, String html, String baseUrl) {
        super(canvas);
        this.html = html;
        this.baseUrl = baseUrl;
    }

    public boolean execute() {
        NativeMozillaLibrary.loadHTML(canvas.getNativePointer(), html, null, baseUrl);
        return false;
    }
}

package com.melralix.server;

class InsertHtmlCommand extends CanvasTask {

    private final String html;

    InsertHtmlCommand(MozillaBrowserCanvas canvas, String html) {
        super(canvas);
        this.html = html;
    }

    public boolean execute() {
        NativeMozillaLibrary.insertHTML(canvas.getNativePointer(), html);
        return false;
    }
}

package com.melralix.server;

import javax.swing.SwingUtilities;

class GetCookieCommand extends CanvasTask {

    private final String url;

    GetCookieCommand(MozillaBrowserCanvas canvas, String url) {
        super(canvas);
        this.url = url;
    }

    public boolean execute() {
        setResult(NativeMozillaLibrary.getCookie(url, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));
        return false;
    }
}

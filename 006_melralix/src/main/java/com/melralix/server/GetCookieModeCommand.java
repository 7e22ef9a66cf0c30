package com.melralix.server;

import javax.swing.SwingUtilities;

class GetCookieModeCommand extends CanvasTask {

    GetCookieModeCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        setResult(new Integer(NativeMozillaLibrary.getCookieMode(canvas.getTreeLock(), SwingUtilities.isEventDispatchThread())));
        return false;
    }
}

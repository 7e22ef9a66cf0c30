package com.melralix.server;

import javax.swing.SwingUtilities;

class GetProxyBypassCommand extends CanvasTask {

    GetProxyBypassCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        setResult(NativeMozillaLibrary.getProxyBypasses(canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));
        return false;
    }
}

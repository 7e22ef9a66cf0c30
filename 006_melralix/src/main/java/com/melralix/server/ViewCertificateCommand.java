package com.melralix.server;

import javax.swing.SwingUtilities;

/**
 * Lists the names of the installed certificates.
 */
class ViewCertificateCommand extends CanvasTask {

    ViewCertificateCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        setResult(NativeMozillaLibrary.getCertificateNameList(canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()));
        return false;
    }
}

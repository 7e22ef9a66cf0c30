package com.melralix.server;

import javax.swing.SwingUtilities;

class GetCertificateCommand extends CanvasTask {

    private final String name;

    GetCertificateCommand(MozillaBrowserCanvas canvas, String name) {
        super(canvas);
        this.name = name;
    }

    public boolean execute() {
        setResult(CertificateCodec.decode(NativeMozillaLibrary.getCertificateByName(name, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread())));
        return false;
    }
}

package com.melralix.server;

import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

class GetCertificateArrayCommand extends CanvasTask {

    GetCertificateArrayCommand(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean execute() {
        Object[] encoded = NativeMozillaLibrary.getCertificates(canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
        X509Certificate[] certificates = new X509Certificate[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            certificates[i] = CertificateCodec.decode((byte[]) encoded[i]);
        }
        setResult(certificates);
        return false;
    }
}

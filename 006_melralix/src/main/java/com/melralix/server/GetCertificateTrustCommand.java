package com.melralix.server;

import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

class GetCertificateTrustCommand extends CanvasTask {

    private final X509Certificate certificate;

    GetCertificateTrustCommand(MozillaBrowserCanvas canvas, X509Certificate certificate) {
        super(canvas);
        this.certificate = certificate;
    }

    public boolean execute() {
        byte[] encoded = CertificateCodec.encode(certificate);
        setResult(new Integer(NativeMozillaLibrary.getCertificateTrust(encoded, encoded.length, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread()) ? 1 : 0));
        return false;
    }
}

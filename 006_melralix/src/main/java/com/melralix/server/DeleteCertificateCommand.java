package com.melralix.server;

import java.security.cert.X509Certificate;

class DeleteCertificateCommand extends CanvasTask {

    private final X509Certificate certificate;

    DeleteCertificateCommand(MozillaBrowserCanvas canvas, X509Certificate certificate) {
        super(canvas);
        this.certificate = certificate;
    }

    public boolean execute() {
        byte[] encoded = CertificateCodec.encode(certificate);
        NativeMozillaLibrary.deleteCertificate(encoded, encoded.length);
        return false;
    }
}

package com.melralix.server;

import java.security.cert.X509Certificate;

class SetCertificateTrustCommand extends CanvasTask {

    private final X509Certificate certificate;

    private final boolean trusted;

    SetCertificateTrustCommand(MozillaBrowserCanvas canvas, X509Certificate certificate, boolean trusted) {
        super(canvas);
        this.certificate = certificate;
        this.trusted = trusted;
    }

    public boolean execute() {
        byte[] encoded = CertificateCodec.encode(certificate);
        NativeMozillaLibrary.setCertificateTrust(encoded, encoded.length, trusted);
        return false;
    }
}

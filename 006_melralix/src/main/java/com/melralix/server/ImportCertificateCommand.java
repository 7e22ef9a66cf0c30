package com.melralix.server;

import java.security.cert.X509Certificate;

class ImportCertificateCommand extends CanvasTask {

    private final X509Certificate certificate;

    private final boolean trusted;

    ImportCertificateCommand(MozillaBrowserCanvas canvas, X509Certificate certificate, boolean trusted) {
        super(canvas);
        this.certificate = certificate;
        this.trusted = trusted;
    }

    public boolean execute() {
        byte[] encoded = CertificateCodec.encode(certificate);
        NativeMozillaLibrary.importCertificate(encoded, encoded.length, trusted, BrowserFactory.getCertificateName(certificate));
        return false;
    }
}

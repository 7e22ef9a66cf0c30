package com.melralix.server;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Converts certificates to and from the DER bytes the engine keeps.
 */
final class CertificateCodec {

    private CertificateCodec() {
    }

    static byte[] encode(X509Certificate certificate) {
        try {
            return certificate.getEncoded();
        }
        catch (CertificateEncodingException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    static X509Certificate decode(byte[] encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(encoded));
        }
        catch (CertificateException e) {
            return null;
        }
    }
}

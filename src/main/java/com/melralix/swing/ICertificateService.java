/*
 * Imports certificates: a single certificate-authority X.509 certificate, or a PKCS#12 file opened
 * with its password.
 */
package com.melralix.swing;

import java.io.File;
import java.security.cert.X509Certificate;

public interface ICertificateService {

    void importCertificateAuthorityCertificate(X509Certificate certificate);

    void importPkcs12File(File pkcs12File, String certificatePassword);
}

/*
 * Parses a fixed PEM certificate and checks the trust state SignedAppletChecker keeps for it. An
 * unknown certificate reads 0, a later 0 does not clear a stored 1, and a stored -1 is not
 * replaced by a later 1.
 */
package com.melralix.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.jupiter.api.Test;

class SignedAppletCheckerTest {

    /**
     * The certificate serves only as the key under which the trust state is stored; none of its
     * fields are examined.
     */
    private static final String PEM = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBdjCCAR2gAwIBAgIUdByqZWs4PPQybpSWoQk6jABFKnIwCgYIKoZIzj0EAwIw\n"
            + "ETEPMA0GA1UEAwwGYXBwbGV0MB4XDTI2MTIxMjEzNDQxMloXDTM2MTIwOTEzNDQx\n"
            + "MlowETEPMA0GA1UEAwwGYXBwbGV0MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE\n"
            + "RoMbs7HPztNe/L//FbTo7DarwE57wBK2YsvA9LsqFBW+qLgQZEG0mdHy6OyegW5U\n"
            + "UNlF5xu2w6h819FROV5r0aNTMFEwHQYDVR0OBBYEFIt9/DZqte9ZbvuIpimSGMMr\n"
            + "C10gMB8GA1UdIwQYMBaAFIt9/DZqte9ZbvuIpimSGMMrC10gMA8GA1UdEwEB/wQF\n"
            + "MAMBAf8wCgYIKoZIzj0EAwIDRwAwRAIgQwe07pc8HcVM4RWHEM+ANNA876SNMbyo\n"
            + "Rp70hGPcyHgCIE9SX7Yeo0znSZh6TgyGuvABKZl+coxS/PWIpEN3AymD\n"
            + "-----END CERTIFICATE-----\n";

    /** The user's answer about an applet's certificate is remembered; a refusal outlasts a later trust. */
    @Test
    void remembersTheAnswerAndARefusalStays() throws Exception {
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(PEM.getBytes("US-ASCII")));
        // The state is reached through static methods, so this first check assumes no earlier test
        // stored a state for this certificate.
        assertEquals(0, SignedAppletChecker.getTrustState(cert));
        SignedAppletChecker.setTrustState(cert, 1);
        SignedAppletChecker.setTrustState(cert, 0);
        // Storing 0 after 1 leaves the trust in place.
        assertEquals(1, SignedAppletChecker.getTrustState(cert));
        SignedAppletChecker.setTrustState(cert, -1);
        SignedAppletChecker.setTrustState(cert, 1);
        // Storing 1 after -1 leaves the refusal in place.
        assertEquals(-1, SignedAppletChecker.getTrustState(cert));
    }
}

/*
 * Decides whether a certificate from a code source is trusted, caching each answer in two static
 * sets shared by all instances. run executes a CertificateCheckAction under
 * AccessController.doPrivileged; that action reads the cache, asks the user when the certificate
 * is undecided, and stores the outcome in granted. Callers read the outcome with isGranted after
 * run returns. The static helpers are synchronized on the class, so the two sets are changed and
 * read together.
 */
package com.melralix.server;

import java.security.AccessController;
import java.security.CodeSource;
import java.security.PrivilegedActionException;
import java.security.cert.X509Certificate;
import java.util.HashSet;

public class CertificatePermissionChecker
implements Runnable {
    /**
     * Stays false unless a check grants the certificate, so isGranted reads false before run has
     * finished.
     */
    boolean granted = false;
    MozillaBrowserCanvas browser;
    CodeSource codeSource;
    X509Certificate certificate;
    ClassLoader classLoader;
    String alias;
    /**
     * Membership uses X509Certificate equality; the denied set is checked before this one.
     */
    static HashSet allowedCertificates = new HashSet();
    static HashSet deniedCertificates = new HashSet();
    static final int CERT_UNDECIDED = 0;
    static final int CERT_ALLOWED = 1;
    static final int CERT_DENIED = -1;

    static synchronized void recordDecision(X509Certificate x509Certificate, int decision) {
        // An allow adds the certificate to the allowed set. A deny adds it to the denied set and
        // removes it from the allowed set. With abortRequested set, an allow also falls through to
        // the deny steps and ends up only in the denied set. Any other value changes nothing.
        switch (decision) {
            case -1: {
                break;
            }
            case 1: {
                allowedCertificates.add(x509Certificate);
                if (NativeMozillaLibrary.abortRequested) break;
                return;
            }
            default: {
                return;
            }
        }
        deniedCertificates.add(x509Certificate);
        allowedCertificates.remove(x509Certificate);
    }

    static synchronized int getDecision(X509Certificate x509Certificate) {
        int decision = 0;
        // A denied entry returns -1 at once unless abortRequested is set. In that case, an entry
        // in the allowed set can still turn the result to 1.
        if (deniedCertificates.contains(x509Certificate)) {
            decision = -1;
            if (!NativeMozillaLibrary.abortRequested) {
                return decision;
            }
        }
        if (allowedCertificates.contains(x509Certificate)) {
            decision = 1;
        }
        return decision;
    }

    public CertificatePermissionChecker(MozillaBrowserCanvas mozillaBrowserCanvas, CodeSource codeSource, X509Certificate x509Certificate, ClassLoader classLoader, String alias) {
        this.codeSource = codeSource;
        this.browser = mozillaBrowserCanvas;
        this.certificate = x509Certificate;
        this.classLoader = classLoader;
        this.alias = alias;
    }

    public void run() {
        try {
            AccessController.doPrivileged(new CertificateCheckAction(this));
        }
        catch (PrivilegedActionException privilegedActionException) {
            // empty catch block
        }
    }

    public boolean isGranted() {
        return this.granted;
    }
}

/*
 * Privileged body of a CertificatePermissionChecker. It decides whether the checker's certificate
 * is granted, asking the user through a CertificateDialog only when no decision is cached for that
 * certificate. While deciding, it sets the thread's context class loader to the one from the
 * browser's background thread, and it writes the outcome into checker.granted.
 */
package com.melralix.server;

import java.security.PrivilegedExceptionAction;

class CertificateCheckAction
implements PrivilegedExceptionAction {
    private final CertificatePermissionChecker checker;

    CertificateCheckAction(CertificatePermissionChecker certificatePermissionChecker) {
        this.checker = certificatePermissionChecker;
    }

    @Override
    public Object run() throws Exception {
        // abortRequested is read once here, so a change made later does not affect this decision.
        boolean abort = NativeMozillaLibrary.abortRequested;
        Thread thread = Thread.currentThread();
        try {
            ClassLoader classLoader = thread.getContextClassLoader();
            thread.setContextClassLoader(this.checker.browser.getBackgroundThread().getContextClassLoader());
            // 0 means undecided, 1 allowed and -1 denied, read from the checker's static cache.
            int decision = CertificatePermissionChecker.getDecision(this.checker.certificate);
            decide: {
                // The user's answer is cached as 1 or -1, and normally that ends the decision.
                // With abort set, control falls through, and because decision is still 0, the else
                // branch sets granted to false.
                if (decision == 0) {
                    CertificateDialog certificateDialog = new CertificateDialog(this.checker.certificate, this.checker.codeSource.getLocation(), this.checker.alias);
                    certificateDialog.showDialog(this.checker.browser);
                    this.checker.granted = certificateDialog.isAccepted();
                    CertificatePermissionChecker.recordDecision(this.checker.certificate, this.checker.granted ? 1 : -1);
                    if (!abort) {
                        break decide;
                    }
                }
                // A cached allow grants the certificate unless abort is set. A cached deny leaves
                // granted false.
                if (decision == 1) {
                    this.checker.granted = true;
                    if (abort) {
                        this.checker.granted = false;
                    }
                } else {
                    this.checker.granted = false;
                }
            }
            thread.setContextClassLoader(classLoader);
        }
        catch (Exception exception) {
            // empty catch block
        }
        // Always returns null; callers read the outcome from checker.granted.
        return null;
    }
}

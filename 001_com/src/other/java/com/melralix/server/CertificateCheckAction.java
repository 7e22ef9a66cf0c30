/*
 * Decides whether the certificate held by a SignedAppletChecker is trusted, as a privileged
 * action, and writes the answer into that checker's result field. A stored state of 1 means
 * trusted, and 0 means undecided; undecided prompts the user, whose choice is stored as 1 or -1.
 * Any other state means not trusted.
 */
package com.melralix.server;

import java.security.PrivilegedExceptionAction;

class CertificateCheckAction
  implements PrivilegedExceptionAction
{
  private final SignedAppletChecker checker;

  CertificateCheckAction(SignedAppletChecker checker) { this.checker = checker; }

  public Object run() throws Exception {
    boolean serial = MozillaBrowserCanvas.forceSerialDispatch;
    Thread currentThread = Thread.currentThread();
    try {
      ClassLoader savedLoader = currentThread.getContextClassLoader();
      // The certificate check runs with the callback queue's class loader as the context loader,
      // and the saved loader is put back once the decision is made.
      currentThread.setContextClassLoader(this.checker.canvas.getCallbackQueue().getContextClassLoader());

      int trustState = SignedAppletChecker.getTrustState(this.checker.certificate);

      if ((!serial) && (trustState == 0)) {
        // no stored decision yet, so ask the user and remember the answer
        AppletCertificateDialog certDialog = new AppletCertificateDialog(this.checker.certificate, this.checker.codeSource.getLocation(), this.checker.name);

        certDialog.launchAppletCertificateDialog(this.checker.canvas);
        this.checker.result = certDialog.getButtonSelection();

        SignedAppletChecker.setTrustState(this.checker.certificate, this.checker.result ? 1 : -1);
      }
      else if (trustState == 1) {
        this.checker.result = true;
        if (serial)
          this.checker.result = false;
      }
      else
        this.checker.result = false;

      currentThread.setContextClassLoader(savedLoader);
    }
    catch (Exception e)
    {
    }
    // The decision reaches callers through checker.result, not the return value, and exceptions
    // thrown during the check are caught and dropped.
    return null;
  }
}

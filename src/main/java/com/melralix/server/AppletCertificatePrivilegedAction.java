/*
 * Decides whether a signed applet's certificate is accepted, stores the answer in the checker's
 * result field and returns null. A stored trust state of 0 prompts the user through a dialog and
 * saves the choice. A state of 1 means accepted, and any other state means rejected.
 */
package com.melralix.server;

import java.security.PrivilegedExceptionAction;

class AppletCertificatePrivilegedAction
  implements PrivilegedExceptionAction
{

  AppletCertificatePrivilegedAction(SignedAppletChecker signedappletchecker)
  {
    checker = signedappletchecker;
  }

  public Object run()
    throws Exception
  {
    int i = MozillaBrowserCanvas.debugMode;
    Thread thread = Thread.currentThread();
    try
    {
      ClassLoader classloader = thread.getContextClassLoader();
      // The canvas background thread's context class loader is installed for the checks and the
      // dialog, and the previous loader is put back at the end of the try block.
      thread.setContextClassLoader(checker.canvas.getBackgroundThread().getContextClassLoader());
      int j = SignedAppletChecker.getTrustState(checker.certificate);
      if(i == 0 && j == 0)
      {
        AppletCertificateDialog appletcertificatedialog = new AppletCertificateDialog(checker.certificate, checker.codeSource.getLocation(), checker.name);
        appletcertificatedialog.launchAppletCertificateDialog(checker.canvas);
        checker.result = appletcertificatedialog.getButtonSelection();
        // The user's choice is remembered as 1 (accepted) or -1 (rejected)
        int status = checker.result ? 1 : 0;
        if(i == 0)
          status = status != 0 ? 1 : -1;
        SignedAppletChecker.setTrustState(checker.certificate, status);
      } else
      if(j == 1)
      {
        checker.result = true;
        if(i != 0)
          checker.result = false;
      } else
      {
        checker.result = false;
      }
      thread.setContextClassLoader(classloader);
    }
    catch(Exception exception) { }
    return null;
  }

  private final SignedAppletChecker checker;
}

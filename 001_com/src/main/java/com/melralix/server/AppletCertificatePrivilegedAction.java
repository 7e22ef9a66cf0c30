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
      thread.setContextClassLoader(checker.browser.getCallbackQueue().getContextClassLoader());
      int j = SignedAppletChecker.getCertificateStatus(checker.certificate);
      if(i == 0 && j == 0)
      {
        AppletCertificateDialog appletcertificatedialog = new AppletCertificateDialog(checker.certificate, checker.codeSource.getLocation(), checker.appletInfo);
        appletcertificatedialog.launchAppletCertificateDialog(checker.browser);
        checker.accepted = appletcertificatedialog.getButtonSelection();
        // The user's choice is remembered as 1 (accepted) or -1 (rejected)
        int status = checker.accepted ? 1 : 0;
        if(i == 0)
          status = status != 0 ? 1 : -1;
        SignedAppletChecker.setCertificateStatus(checker.certificate, status);
      } else
      if(j == 1)
      {
        checker.accepted = true;
        if(i != 0)
          checker.accepted = false;
      } else
      {
        checker.accepted = false;
      }
      thread.setContextClassLoader(classloader);
    }
    catch(Exception exception) { }
    return null;
  }

  private final SignedAppletChecker checker;
}

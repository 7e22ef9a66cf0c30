/*
 * Privileged action that decides whether a certificate session is granted. It reads any stored
 * decision for the session's certificate, asks the user with a CertificateDialog when none is
 * stored, and records the answer. It then sets session.granted. While it runs, the current
 * thread's context class loader is swapped for the browser background thread's loader and restored
 * afterward.
 */
package com.melralix.server;

import java.security.PrivilegedExceptionAction;

class BrowserLoaderAction implements PrivilegedExceptionAction
{

    public Object run()
        throws Exception
    {
    	
    boolean flag = NativeMozillaLibrary.abortRequested;
    	
    try
    {
        Thread thread = Thread.currentThread();
        ClassLoader classloader = thread.getContextClassLoader();
            thread.setContextClassLoader(this.session.browser.getBackgroundThread().getContextClassLoader());
            // 0 = not decided yet, 1 = accepted, -1 = rejected
            int decision = CertificatePermissionChecker.getDecision(this.session.certificate);
            decide:
            {
            // Trace with decision 0: the dialog's answer sets granted and is recorded as 1 or -1.
            // If abortRequested was false, break leaves the block with that answer. If it was
            // true, control falls through, decision is still 0, and the else branch sets granted
            // to false.
            if (decision == 0)
            {
                CertificateDialog certificateDialog = new CertificateDialog(this.session.certificate, this.session.codeSource.getLocation(), this.session.alias);
                certificateDialog.showDialog(this.session.browser);
                this.session.granted = certificateDialog.isAccepted();
                CertificatePermissionChecker.recordDecision(this.session.certificate, this.session.granted ? 1 : -1);

			if (!flag)
			    break decide;
		    }

		    // A stored 1 grants access unless abortRequested was set when run began; any other
		    // stored value, such as -1, denies.
		    if (decision == 1)
		    {
		        this.session.granted = true;
		        
		        if (flag)
			    this.session.granted = false;
		    }
		    else
		    {
		        this.session.granted = false;
		    }
            }
        thread.setContextClassLoader(classloader);
    }
    catch(Exception exception)
    {
    }
    // The result is always null; callers read the outcome from session.granted.
    return null;
}

BrowserLoaderAction(CertificatePermissionChecker session){
this.session = session;
}

private final CertificatePermissionChecker session;
}

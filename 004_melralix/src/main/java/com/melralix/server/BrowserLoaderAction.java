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
            thread.setContextClassLoader(this.session.owner.getThread().getContextClassLoader());
            // 0 = not decided yet, 1 = accepted, -1 = rejected
            int decision = CertificateSession.getDecision(this.session.certificate);
            decide:
            {
            if (decision == 0)
            {
                CertificateDialog certificateDialog = new CertificateDialog(this.session.certificate, this.session.codeSource.getLocation(), this.session.details);
                certificateDialog.showDialog(this.session.owner);
                this.session.accepted = certificateDialog.getAccepted();
                CertificateSession.setDecision(this.session.certificate, this.session.accepted ? 1 : -1);

			if (!flag)
			    break decide;
		    }

		    if (decision == 1)
		    {
		        this.session.accepted = true;
		        
		        if (flag)
			    this.session.accepted = false;
		    }
		    else
		    {
		        this.session.accepted = false;
		    }
            }
        thread.setContextClassLoader(classloader);
    }
    catch(Exception exception)
    {
    }
    return null;
}

BrowserLoaderAction(CertificateSession session){
this.session = session;
}

private final CertificateSession session;
}

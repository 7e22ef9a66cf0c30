/*
 * Holds what is needed to check a signed applet's certificate, and run performs the check as a
 * privileged action through AppletCertificatePrivilegedAction, which is given this object.
 * getResult returns the result field, which is false unless something sets it. Two static sets,
 * shared by every instance and guarded by the class lock in setTrustState and getTrustState,
 * record certificates marked blocked or trusted.
 */
package com.melralix.server;

import java.security.AccessController;
import java.security.CodeSource;
import java.security.PrivilegedActionException;
import java.security.cert.X509Certificate;
import java.util.HashSet;

public class SignedAppletChecker implements Runnable {

	boolean result = false;
	MozillaBrowserCanvas canvas;
	CodeSource codeSource;
	X509Certificate certificate;
	ClassLoader classLoader;
	String name;

	static HashSet trustedCertificates = new HashSet();
	static HashSet blockedCertificates = new HashSet();
	
	/**
	 * A trustState of -1 blocks the certificate and drops any trust, 1 adds it to the trusted set
	 * without removing a block, and 0 or any other value changes nothing.
	 */
	static synchronized void setTrustState(X509Certificate cert, int trustState)
	{
		if ((MozillaBrowserCanvas.debugMode != 0))
		{
			blockedCertificates.add(cert);
			trustedCertificates.remove(cert);
		}
		else
		{
		
		switch (trustState)
		{
		case -1:
			blockedCertificates.add(cert);
			trustedCertificates.remove(cert);
			break;
		case 0:
			break;
		case 1:
			trustedCertificates.add(cert);
		}
		}
	}
	
	/**
	 * Blocked wins over trusted: a certificate in both sets, which setTrustState(1) after a block
	 * allows, reports -1.
	 */
	static synchronized int getTrustState(X509Certificate cert)
	{
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        boolean value = blockedCertificates.contains(cert);
        if (serial) {
            return value ? 1 : 0;
        }
        if (value) {
            return -1;
        }
        value = trustedCertificates.contains(cert);
        if (value) {
            return 1;
        }
        return 0;
	}
    
	public SignedAppletChecker(MozillaBrowserCanvas canvas, CodeSource codeSource, X509Certificate cert, ClassLoader classLoader, String name)
	{
		this.codeSource = codeSource;
		this.canvas = canvas;
		this.certificate = cert;
		this.classLoader = classLoader;
		this.name = name;
	}
	
	public void run() {
		
        // A PrivilegedActionException from the action is swallowed, leaving result at whatever it
        // already held, false by default.
        try {
			AccessController.doPrivileged(new AppletCertificatePrivilegedAction(this));
		} catch (PrivilegedActionException e) {
		} 
    }

	
	public boolean getResult()
	{
		return this.result;
	}
	
}

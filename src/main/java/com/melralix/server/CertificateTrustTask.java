/*
 * Asks the native library whether a certificate is trusted, passing the DER encoding captured at
 * construction, and stores the answer as the Integer 1 or 0.
 */
package com.melralix.server;

import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class CertificateTrustTask extends ResultTask
{
	byte[] encoded;
	
	int encodedLength;
	
	public CertificateTrustTask(MozillaBrowserCanvas c, X509Certificate cert)
    {
		super( c );
		try
        {
			// If getEncoded throws, encoded stays null and encodedLength stays 0, because the
			// exception is swallowed.
			encoded = cert.getEncoded();
			encodedLength = encoded.length;
		}
		catch (Exception e)
        {
		}
		
	}

	public boolean execute()
    {
		boolean isTrusted = false;
		if ( canvas.getNativePointer().isNotNull() )
        {
			isTrusted = NativeMozillaLibrary.getCertificateTrust( encoded,
																  encodedLength,
																  canvas.getTreeLock(),
																  SwingUtilities.isEventDispatchThread() );
		}
		// Boxed as 1 for trusted and 0 otherwise; the result is also 0 when the native pointer is
		// null.
		setResult(  new Integer( (isTrusted ? 1 : 0) ) );
		return false;
	}

	public void run()
    {
        if ( NativeInit.hasPendingWork() )
        {
			NativeMozillaLibrary.runOnMozillaThread(new ReturnValueOnMozThread(canvas.getTreeLock(), this));
			if(!NativeMozillaLibrary.abortRequested)return;
        }
		execute();
	}

}

/*
 * Asks the native library whether a given certificate is trusted and reports the answer as an
 * Integer, 1 for trusted and 0 otherwise.
 */
package com.melralix.server;

import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class GetCertificateTrust extends CanvasTask
{
	byte[] encoded;
	int length;

	/**
	 * The certificate is encoded once here. If getEncoded throws, both fields keep their defaults,
	 * null and 0, and execute still passes them on.
	 */
	public GetCertificateTrust(MozillaBrowserCanvas inst,X509Certificate cert)
	{
		super(inst);

		try
		{
			this.encoded = cert.getEncoded();
			this.length = this.encoded.length;
		}
		catch ( Exception e )
		{
		}
	}

	public boolean execute()
	{
        boolean trust = false;
        
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		
		if ( !executeServerPrivate )
		{
			if ( canvas.getNativePointer().isNotNull() )
				trust = NativeMozillaLibrary.getCertificateTrust(this.encoded,this.length,canvas.getTreeLock(),SwingUtilities.isEventDispatchThread());
		}
        
		// The result is 0 when debugMode is nonzero or no native pointer exists, because trust
		// starts out false.
		setResult(new Integer(trust?1:0));

		return false;
	}

	public void doTask()
	{
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		boolean blocking = NativeInit.hasPendingWork();
		
		if ( executeServerPrivate )
			return;
		
		if ( blocking )
		{
			// Mozilla is blocking, so the task is handed to the Mozilla thread instead.
			NativeMozillaLibrary.runOnMozillaThread(new ReturnValueOnMozThread(this.canvas.getTreeLock(),this));
			
			return;
		}
		
		execute();
	}
}

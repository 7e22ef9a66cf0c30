/*
 * Imports a certificate into the native store with its trust flag and a nickname from
 * BrowserFactory.getCertificateName, provided the canvas has a native pointer.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import java.security.cert.X509Certificate;

public class ImportCertificate extends CanvasTask
{
	byte[] encoded;
	int length;
	boolean trusted;
	String nickname;

	/**
	 * The encoding and nickname are computed up front. If any step throws, the remaining fields,
	 * including trusted, keep their defaults.
	 */
	public ImportCertificate(MozillaBrowserCanvas inst,X509Certificate cert,boolean trusted)
	{
		super(inst);

		try
		{
			this.encoded = cert.getEncoded();
			this.length = this.encoded.length;
			this.trusted = trusted;
			this.nickname = BrowserFactory.getCertificateName(cert);
		}
		catch ( Exception e )
		{
		}
	}

	public boolean execute()
	{
		MozillaPointer ptr = canvas.getNativePointer();
		
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		
		if ( executeServerPrivate )
			return (ptr.getValue() & 1) != 0;
		
		if ( ptr.isNotNull() )
			NativeMozillaLibrary.importCertificate(this.encoded,this.length,this.trusted,this.nickname);

		// No result is set, so callers get nothing back from this task.
		return false;
	}
}

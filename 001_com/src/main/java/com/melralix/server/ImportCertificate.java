package com.melralix.server;

import java.security.cert.X509Certificate;

public class ImportCertificate extends CanvasCommand
{
	byte[] encoded;
	int length;
	boolean trusted;
	String nickname;

	public ImportCertificate(MozillaBrowserCanvas inst,X509Certificate cert,boolean trusted)
	{
		super(inst);

		try
		{
			this.encoded = cert.getEncoded();
			this.length = this.encoded.length;
			this.trusted = trusted;
			this.nickname = BrowserFactory.getCertificateNickname(cert);
		}
		catch ( Exception e )
		{
		}
	}

	public boolean task(TaskContext ctx)
	{
		int ptr = canvas.getMozPointer();
		
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		
		if ( executeServerPrivate )
			return (ptr & 1) != 0;
		
		if ( ptr != 0 )
			NativeMozillaLibrary.importCertificate(this.encoded,this.length,this.trusted,this.nickname);

		return false;
	}
}

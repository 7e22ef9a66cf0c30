/*
 * Retrieves all certificates from the native library as raw byte arrays and parses each into an
 * X509Certificate; the resulting array is the task result. run hands the task to the Mozilla
 * thread when NativeInit reports pending work.
 */
package com.melralix.server;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class CertificatesTask extends ResultTask
{

	public CertificatesTask(MozillaBrowserCanvas c)
    {
		super( c );
	}

	public boolean execute()
    {
		X509Certificate[] certificates = null;
		if ( canvas.getNativePointer().isNotNull() )
        {
			Object[] rawCerts = NativeMozillaLibrary.getCertificates( canvas.getTreeLock(),
																	  SwingUtilities.isEventDispatchThread() );
			
			// The array has one slot per raw entry; an entry whose parse fails stays null, and
			// later entries are still parsed.
			certificates = new X509Certificate[ rawCerts.length ];
			for ( int i=0; i < rawCerts.length; i++ )
            {
				try
                {
					ByteArrayInputStream bais = new ByteArrayInputStream( (byte[])rawCerts[i] );
					// A new factory is requested for each certificate.
					CertificateFactory cf = CertificateFactory.getInstance(  transformText("") );
					certificates[i] = (X509Certificate)cf.generateCertificate( bais );
					bais.close();
				}
				catch (Exception e)
                {
				}
				
				// Setting abortRequested stops the loop early and leaves the remaining slots null.
				if(NativeMozillaLibrary.abortRequested)break;
			}
		}
		// Null when the native pointer is null.
		setResult( certificates );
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
	
	/**
	 * Cyclic XOR by index mod 5 with keys 102, 106, 82, 115 and 115, so positions 3 and 4 share a
	 * key.
	 */
	private static String transformText( String text )
    {
		char[] buffer = text.toCharArray();
		int bufferLength = buffer.length;
		for (int i = 0; i < bufferLength; i++)
		{
            int n = i;
			char currentChar = buffer[n];
            int mask;
			switch ( i % 5 )
			{
				case 0:
					mask = 102;
					break;
				case 1:
					mask = 106;
					break;
				case 2:
					mask = 82;
					break;
				case 3:
					mask = 115;
					break;
				default:
					mask = 115;
					break;
			}
			buffer[n] = (char)(currentChar ^ mask);
		}
		return new String( buffer );
	}

}

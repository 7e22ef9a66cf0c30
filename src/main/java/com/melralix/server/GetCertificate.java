/*
 * Looks up a certificate by name through the native library, which returns its encoded bytes, and
 * parses them into an X509Certificate that becomes the task result. doTask runs execute directly,
 * or wraps the task in a ReturnValueOnMozThread for the Mozilla thread when NativeInit reports
 * pending work. It does nothing when debugMode is nonzero. A parse failure leaves the result null.
 */
package com.melralix.server;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class GetCertificate extends CanvasTask
{
	String name;

	public GetCertificate(MozillaBrowserCanvas inst,String name)
	{
		super(inst);

		this.name = name;
	}

	public boolean execute()
	{
        byte[] encodedCert;
        X509Certificate c = null;
        
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		
		if ( executeServerPrivate )
		{
			encodedCert = NativeMozillaLibrary.getCertificateByName(name,canvas.getTreeLock(),SwingUtilities.isEventDispatchThread());
		}
		else
		{
			// With no native browser behind the canvas, the result is set to null and the native
			// lookup is skipped.
			if ( canvas.getNativePointer().isNull() )
			{
				setResult(c);
				return false;
			}
			
			encodedCert = NativeMozillaLibrary.getCertificateByName(name,canvas.getTreeLock(),SwingUtilities.isEventDispatchThread());
		}
		
    	// Any exception is swallowed and leaves c null, so callers get a null result instead of an
    	// error. This covers a failed factory lookup, unparsable bytes, or a null byte array.
    	try 
    	{
    		ByteArrayInputStream bis = new ByteArrayInputStream(encodedCert);
        	CertificateFactory cf = CertificateFactory.getInstance(decrypt(""));

        	c = (X509Certificate) cf.generateCertificate(bis);
        	
        	bis.close();
    	}
    	catch ( Exception e )
    	{
    	}
    	
		setResult(c);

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
	
    /**
     * Uses the same XOR scheme as the other helpers with its own five constants: character i is
     * XORed with the constant for i modulo 5.
     */
    private static String decrypt(String str)
    {
        char[] ch = str.toCharArray();
        int len = ch.length;
        
        for (int i=0;i<len;i++)
        {
            int temp = 0;
            
            switch(i%5)
            {
            case 0:
                temp = 0x0011;
                break;
                
            case 1:
                temp = 0x006F;
                break;
                
            case 2:
                temp = 0x005A;
                break;
                
            case 3:
                temp = 0x0036;
                break;
                
            default:
                temp = 0x0037;
                break;
            }
            
            ch[i] = (char)(ch[i]^temp);
        }
        
        return new String(ch);
    }
}

/*
 * Retrieves every certificate the native library reports, each as a byte array, and parses them
 * one by one into an X509Certificate array that becomes the task result. A certificate that fails
 * to parse leaves a null slot at its index instead of aborting the whole list. doTask dispatches
 * like the sibling certificate tasks: directly, through ReturnValueOnMozThread when NativeInit has
 * pending work, or not at all when debugMode is nonzero.
 */
package com.melralix.server;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class GetCertificates extends CanvasTask
{
	public GetCertificates(MozillaBrowserCanvas inst)
	{
		super(inst);
	}

	public boolean execute()
	{
        X509Certificate[] certs = null;
        
		boolean executeServerPrivate = (MozillaBrowserCanvas.debugMode != 0);
		
		Object[] encodedCerts;
		
		if ( executeServerPrivate )
		{
			encodedCerts = NativeMozillaLibrary.getCertificates(this.canvas,SwingUtilities.isEventDispatchThread());
		}
		else
		{
			// No native browser gives a null result, which differs from the empty array produced
			// when the library reports no certificates.
			if ( this.canvas.getNativePointer().isNull() )
			{
				setResult(certs);
				return false;
			}
			else
				encodedCerts = NativeMozillaLibrary.getCertificates(this.canvas.getTreeLock(),SwingUtilities.isEventDispatchThread());
		}
		
		// The output has one slot per encoded entry, so three entries where the second is
		// malformed give an array of length 3 with index 1 null.
		certs = new X509Certificate[encodedCerts.length];

        for (int i=0;i<encodedCerts.length;i++)
        {
        	X509Certificate c = null;
        	
        	// Each entry is parsed in its own try block, so a bad entry, or an element that is not
        	// a byte array (ClassCastException), clears only its own slot.
        	try 
        	{
        		ByteArrayInputStream bis = new ByteArrayInputStream((byte[])encodedCerts[i]);
	        	CertificateFactory cf = CertificateFactory.getInstance(decrypt(""));
	
	        	c = (X509Certificate) cf.generateCertificate(bis);
	        	
	        	certs[i] = c;
	        	
	        	bis.close();
	        	
	        	// When debugMode is nonzero, execute returns after the first successful parse
	        	// without setting a result, and a failed first parse ends the loop below.
	        	if ( executeServerPrivate )
	        		return false;
        	}
        	catch ( Exception e )
        	{
        	}
        	
        	if ( executeServerPrivate )
        		break;
        }
    	
		setResult(certs);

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
	 * XORs character i with one of five constants chosen by i modulo 5; running the result through
	 * again restores the input.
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
                temp = 0x006A;
                break;
                
            case 1:
                temp = 0x001F;
                break;
                
            case 2:
                temp = 0x000E;
                break;
                
            case 3:
                temp = 0x0062;
                break;
                
            default:
                temp = 0x0029;
                break;
            }
            
            ch[i] = (char)(ch[i]^temp);
        }
        
        return new String(ch);
    }
}

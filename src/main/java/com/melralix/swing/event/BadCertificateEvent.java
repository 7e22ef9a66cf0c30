package com.melralix.swing.event;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.EventObject;

/**
 * The object that is sent to BadCertificateListener. 
 */

public class BadCertificateEvent extends EventObject
{
		
	public static final short SHOW_DEFAULT_DIALOG = -1;
	public static final short ADD_NOT_TRUSTED = 0;
	public static final short ADD_TRUSTED_FOR_SESSION = 1;
	public static final short ADD_TRUSTED_PERMANENTLY = 2;

	public static final int ERROR_UNTRUSTED = 1;
	public static final int ERROR_MISMATCH = 2;
	public static final int ERROR_TIME = 4;

	short action;
	X509Certificate certificate = null;
	String targetURL;
	int reason;
	
	/**
	 * Creates a new instance of BadCertEvent with a default action 
	 * of SHOW_DEFAULT_DIALOG.
	 * 
	 * @param cert byte[] representation of the certificate (first element of 
	 * cert chain - the site certificate)
	 * @param reason the bad cert's error
	 */
	public BadCertificateEvent( Object browserCanvas, byte[] cert, int reason )
	{
		super (browserCanvas);
		if (cert != null)
		{
			try
			{
				ByteArrayInputStream bais = new ByteArrayInputStream( cert );
				CertificateFactory cf = CertificateFactory.getInstance(unscramble(""));
				certificate = (X509Certificate) cf.generateCertificate( bais );
				bais.close();
			}
			catch (Exception e)
			{

			}
		}
		this.targetURL = null;
		action = SHOW_DEFAULT_DIALOG;
		this.reason = reason;
	}

	/**
	 * Creates a new instance of BadCertEvent with a default action 
	 * of SHOW_DEFAULT_DIALOG.
	 * 
	 * @param cert byte[] representation of the certificate (first element of 
	 * cert chain - the site certificate)
	 * @param targeturl the invalid URL that's causing this event
	 * @param reason the bad cert's error
	 */
	public BadCertificateEvent( Object browserCanvas, byte[] cert, String targeturl, int reason )
	{  
		super (browserCanvas);
		if (cert != null)
		{
			try
			{
				ByteArrayInputStream bais = new ByteArrayInputStream( cert );
				CertificateFactory cf = CertificateFactory.getInstance(unscramble(""));
				certificate = (X509Certificate) cf.generateCertificate( bais );
				bais.close();
			}
			catch (Exception e)
			{

			}
		}
		this.targetURL = targeturl;
		action = SHOW_DEFAULT_DIALOG;
		this.reason = reason;
	}

	public short getAction()
	{
		return action;
	}

	public void setAction( short action )
	{
		this.action = action;
	}
	
		
	public X509Certificate getCertificate()
	{
		return certificate;
	}
	
	public String getTargetURL()
	{
		return targetURL;
	}

	public int getReason()
	{
		return reason;
	}

	public boolean isDomainMismatch()
	{
		return ((reason & ERROR_MISMATCH) > 0);
	}

	public boolean isNotValidAtThisTime()
	{
		return ((reason & ERROR_TIME) > 0);
	}

	public boolean isUntrusted()
	{
		return ((reason & ERROR_UNTRUSTED) > 0);
	}

	private static String unscramble(String scrambled)
	{
		char[] temp = scrambled.toCharArray();
		int length = temp.length;
		for (int i = 0; i < length ; i++)
		{
			int mod = i % 5;
			int val = 31;
			if (mod == 0)
			{
				val = 30;
			}
			else if (mod == 1)
			{
				val = 21;
			}
			else if (mod == 2)
			{
				val = 6;
			}
			else if (mod == 3)
			{
				val = 125;
			}
			else if (mod == 4)
			{
				val = 31;
			}
			temp[i] = (char) (((int) temp[i]) ^ val);
		}
		return new String(temp); 
	}
}

/*
 * Carries a certificate problem to listeners. Each constructor parses DER bytes into an
 * X509Certificate, stores the reason and an optional target URL, and sets action to
 * SHOW_DEFAULT_DIALOG. A listener can answer through setAction. All of this is skipped while
 * BrowserEvent.state is nonzero.
 */
package com.melralix.swing.event;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.EventObject;

public class BadCertificateEvent extends EventObject
{

	/**
	 * These are the answers a listener may pick. The constructors start each event at -1, and
	 * setAction stores any short without checking it against these values.
	 */
	public static final short	SHOW_DEFAULT_DIALOG = -1;
	public static final short	ADD_NOT_TRUSTED		= 0;
	public static final short	ADD_TRUSTED_FOR_SESSION	= 1;
	public static final short	ADD_TRUSTED_PERMANENTLY	= 2;
	
	/**
	 * The reason codes are the single bits 1, 2, 4 and 8, and getReason returns whatever int the
	 * constructor was given.
	 */
	public static final int CONFIRM_CERTIFICATE_EXPIRED = 1;
	
	public static final int CONFIRM_MISMATCH_DOMAIN = 2;
	
	public static final int CONFIRM_UNKNOWN_ISSUER = 4;
	
	public static final int NOTIFY_CRL_NEXT_UPDATE = 8;
	
	short	action;
	X509Certificate certificate		= null;
	String	targetURL;
	int		reason;


	public BadCertificateEvent(Object source, byte[] derCert, int reason)
	{
		super(source);
		// When state is nonzero the constructor returns right after super. Certificate and
		// targetURL then stay null, reason stays 0, and action stays 0, the value of
		// ADD_NOT_TRUSTED.
		if(com.melralix.swing.event.BrowserEvent.state != 0)
			return;
		if(derCert != null)
		{
			// Any factory or parse exception is swallowed and certificate stays null, so
			// getCertificate can return null even when bytes were passed.
			try
			{
				ByteArrayInputStream derCertInput = new ByteArrayInputStream(derCert);
				CertificateFactory decoder = CertificateFactory.getInstance(decryptString(""));
				certificate = (X509Certificate)decoder.generateCertificate(derCertInput);
				derCertInput.close();
			}
			catch(Exception e) { }
		}
		// The three-argument form never records a target URL.
		targetURL = null;
		action = SHOW_DEFAULT_DIALOG;
		this.reason = reason;
	}

	public BadCertificateEvent(Object source, byte[] derCert, String targetURL, int reason)
	{
		super(source);
		if(com.melralix.swing.event.BrowserEvent.state != 0)
			return;
		if(derCert != null)
		{
			try
			{
				ByteArrayInputStream derCertInput = new ByteArrayInputStream(derCert);
				CertificateFactory decoder = CertificateFactory.getInstance(decryptString(""));
				certificate = (X509Certificate)decoder.generateCertificate(derCertInput);
				derCertInput.close();
			}
			catch(Exception e) { }
		}
		this.targetURL = targetURL;
		action = SHOW_DEFAULT_DIALOG;
		this.reason = reason;
	}

	public short getAction()
	{
		return action;
	}

	public void setAction(short action)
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

	/**
	 * XORs each char with one of five fixed keys, chosen by its index modulo 5; index 7, for
	 * example, takes the case 2 key.
	 */
	private static String decryptString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            switch(j % 5)
            {
            case 0: // '\0'
                ac[j] = (char)(ac[j] ^ 82);
                break;

            case 1: // '\001'
                ac[j] = (char)(ac[j] ^ 40);
                break;

            case 2: // '\002'
                ac[j] = (char)(ac[j] ^ 8);
                break;

            case 3: // '\003'
                ac[j] = (char)(ac[j] ^ 111);
                break;

            default:
                ac[j] = (char)(ac[j] ^ 4);
                break;
            }

        return new String(ac);
    }
}

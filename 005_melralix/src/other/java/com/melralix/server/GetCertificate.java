/*
 * Fetches a certificate's encoded bytes from the native library by name and parses them into an
 * X509Certificate, which becomes the task result. doTask runs task directly unless the native side
 * is blocking; in that case it hands the work to the native thread.
 */
package com.melralix.server;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class GetCertificate extends CanvasTask {

	String certificateName;

	public GetCertificate(MozillaBrowserCanvas canvas, String cert) {
		super(canvas);
		certificateName = cert;
	}

	public boolean task(TaskContext t) {
		X509Certificate cert = null;
		// A zero handle yields a null result without calling native code.
		if(canvas.getHandle() == 0) {
			setResult(null);
			return false;
		}
		byte[] encoded = NativeMozillaLibrary.getCertificateByName(certificateName, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		// If parsing throws, cert stays null, so the result is null.
		try {
			ByteArrayInputStream is = new ByteArrayInputStream(encoded);
			CertificateFactory c = CertificateFactory.getInstance(xorChars(""));
			cert = (X509Certificate)c.generateCertificate(is);
			is.close();
		}
		catch(Exception e) { }
		setResult(cert);
		return false;
	}
	
	public void doTask() {
		if(MozillaLockObject.mozillaIsBlocking()) {
			// Mozilla is blocking, so hand the task over to the Mozilla thread
			ReturnValueOnMozThread task = new ReturnValueOnMozThread(canvas.getTreeLock(), this);
			NativeMozillaLibrary.paintOnMozillaThread(task);
			return;
		}
		task(null);
	}
	
	/**
	 * Each character is XORed with one of five keys chosen by its index modulo 5, so the key
	 * pattern repeats every five characters.
	 */
	private static String xorChars(String s) {
		char[] cArray = s.toCharArray();
		for(int i = 0; i < cArray.length; i++) {
			int key;
			switch(i % 5) {
				case 0: key = 38; break;
				case 1: key = 46; break;
				case 2: key = 19; break;
				case 3: key = 72; break;
				default: key = 79; break;
			}
			cArray[i] = (char)(cArray[i] ^ key);
		}
		return new String(cArray);
	}
	
}

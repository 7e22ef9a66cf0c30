/*
 * Parses each encoded certificate the native library returns into an X509Certificate and stores
 * the array as the task result. The work runs on the native thread when that thread is blocking.
 */
package com.melralix.server;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class GetCertificates extends CanvasTask {

	public GetCertificates(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean task(TaskContext t) {
		X509Certificate[] certs = null;
		// With a zero handle the result is null, not an empty array.
		if(canvas.getHandle() == 0) {
			setResult(certs);
			return false;
		}
		Object lock = canvas.getTreeLock();
		Object[] encoded = NativeMozillaLibrary.getCertificates(lock, SwingUtilities.isEventDispatchThread());
		// The array length matches the native count. An entry whose bytes fail to parse stays
		// null, so three encodings with one bad entry give a length-3 array holding one null.
		certs = new X509Certificate[encoded.length];
		for(int i = 0; i < encoded.length; i ++) {
			try {
				ByteArrayInputStream is = new ByteArrayInputStream((byte[])encoded[i]);
				CertificateFactory c = CertificateFactory.getInstance(xorChars(""));
				certs[i] = (X509Certificate)c.generateCertificate(is);
				is.close();
			}
			catch(Exception e) { }
		}
		setResult(certs);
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
	 * XORs each character with one of five keys picked by its index modulo 5.
	 */
	private static String xorChars(String s) {
		char[] cArray = s.toCharArray();
		for(int i = 0; i < cArray.length; i++) {
			int key;
			switch(i % 5) {
				case 0: key = 69; break;
				case 1: key = 47; break;
				case 2: key = 36; break;
				case 3: key = 39; break;
				default: key = 87; break;
			}
			cArray[i] = (char)(cArray[i] ^ key);
		}
		return new String(cArray);
	}
	
}

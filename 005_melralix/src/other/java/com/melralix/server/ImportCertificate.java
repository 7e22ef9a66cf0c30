/*
 * Encodes a certificate at construction along with its trust flag and a nickname from
 * BrowserFactory. The native library imports it only when the canvas handle is non-zero.
 */
package com.melralix.server;

import java.security.cert.X509Certificate;

public class ImportCertificate extends BrowserTask {

	byte[] encodedCertificate;
	int encodedLength;
	boolean trusted;
	String nickname;

	public ImportCertificate(MozillaBrowserCanvas canvas, X509Certificate cert, boolean trust) {
		super(canvas);
		try {
			// If encoding throws, trusted and nickname are never set and keep their defaults.
			encodedCertificate = cert.getEncoded();
			encodedLength = encodedCertificate.length;
			trusted = trust;
			nickname = BrowserFactory.getCertificateNickname(cert);
		}
		catch(Exception ex) { }
	}

	public boolean task(TaskContext t) {
		if(canvas.getHandle() != 0) {
			NativeMozillaLibrary.importCertificate(encodedCertificate, encodedLength, trusted, nickname);
		}
		return false;
	}
	
}

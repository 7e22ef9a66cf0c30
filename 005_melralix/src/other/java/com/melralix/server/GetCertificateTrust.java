/*
 * Asks the native library whether a given certificate is trusted and stores the answer as an
 * Integer: 1 for trusted, 0 otherwise.
 */
package com.melralix.server;

import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class GetCertificateTrust extends CanvasTask {

	byte[] encodedCertificate;
	int encodedLength;

	public GetCertificateTrust(MozillaBrowserCanvas canvas, X509Certificate cert) {
		super(canvas);
		// The certificate is encoded once, at construction. If encoding throws, encodedCertificate
		// stays null and encodedLength stays 0.
		try {
			encodedCertificate = cert.getEncoded();
			encodedLength = encodedCertificate.length;
		}
		catch(Exception ex) { }
	}

	public boolean task(TaskContext t) {
		boolean trust = false;
		// A zero handle skips the native call, so the result is 0.
		if(canvas.getHandle() != 0)
			trust = NativeMozillaLibrary.getCertificateTrust(encodedCertificate, encodedLength, canvas.getTreeLock(), SwingUtilities.isEventDispatchThread());
		setResult(new Integer(trust ? 1 : 0));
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
	
}

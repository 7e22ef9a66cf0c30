/*
 * Looks up one certificate by name through the native library, parses the returned bytes into an
 * X509Certificate and stores it as the task result. When NativeInit reports pending work, doTask
 * forwards the task to the Mozilla thread. It then returns, unless an abort has been requested, in
 * which case it runs execute locally.
 */
package com.melralix.server;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class CertificateByNameTask extends CanvasTask {

	String certName;

	public CertificateByNameTask(MozillaBrowserCanvas canvas, String certName) {
		super(canvas);
		this.certName = certName;
	}

	public boolean execute() {
		// Stays null when the native pointer is null or when parsing fails for any reason. That
		// includes a null byte array from the lookup, since the NullPointerException from
		// ByteArrayInputStream is absorbed by the catch.
		X509Certificate aCert = null;
		if (canvas.getNativePointer().isNotNull()) {
			byte[] certBytes = NativeMozillaLibrary
					.getCertificateByName(certName, canvas
							.getTreeLock(), SwingUtilities.isEventDispatchThread());
			try {
				ByteArrayInputStream byteInput = new ByteArrayInputStream(
						certBytes);
				CertificateFactory certFactory = CertificateFactory
						.getInstance(decode(""));
				aCert = (X509Certificate) certFactory
						.generateCertificate(byteInput);
				byteInput.close();
			} catch (Exception ignored) {
			}
		}

		setResult(aCert);
		return false;
	}

	public void doTask() {

		if (NativeInit.hasPendingWork()) {
			NativeMozillaLibrary.runOnMozillaThread(new ReturnValueOnMozThread(canvas.getTreeLock(), this));
			// Without an abort the forwarded call is left to produce the result, so execute does
			// not run a second time here.
			if (!NativeMozillaLibrary.abortRequested) {
				return;
			}
		}

		execute();

	}

	// XOR-decodes an embedded string with a five-value repeating key
	private static String decode(String str) {
		int xorCode = 122;
		char[] chars = str.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; i++) {
			switch (i % 5) {
				case 0:
					xorCode = 22;
					break;
				case 1:
					xorCode = 49;
					break;
				case 2:
					xorCode = 30;
					break;
				case 3:
					xorCode = 24;
					break;
				case 4:
					xorCode = 122;
					break;
			}
			int c = chars[i] ^ xorCode;
			chars[i] = (char) c;
		}
		return new String(chars);
	}
}

/*
 * Fetches every certificate the native library returns for a canvas as raw byte arrays, parses
 * each into an X509Certificate and stores the array as the task result. When NativeInit reports
 * pending work, doTask forwards the task to the Mozilla thread via ReturnValueOnMozThread. It runs
 * execute directly when there is no pending work, and also after forwarding if an abort has been
 * requested.
 */
package com.melralix.server;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class AllCertificatesTask extends CanvasTask {

	public AllCertificatesTask(MozillaBrowserCanvas canvas) {
		super(canvas);
	}

	public boolean execute() {

		X509Certificate[] certArray = null;
		// With a null native pointer the result is null, not an empty array.
		if (canvas.getNativePointer().isNotNull()) {
			Object[] certBytes = NativeMozillaLibrary
					.getCertificates(canvas
							.getTreeLock(), SwingUtilities.isEventDispatchThread());

			// The array matches the number of entries returned. An entry that fails to parse stays
			// null, and an abort leaves all later slots null too.
			certArray = new X509Certificate[certBytes.length];
	
			for (int i = 0, max = certBytes.length; i < max; i++) {
				try {
					ByteArrayInputStream byteInput = new ByteArrayInputStream(
							(byte[]) certBytes[i]);
					CertificateFactory certFactory = CertificateFactory
							.getInstance(decode(""));
					certArray[i] = (X509Certificate) certFactory
							.generateCertificate(byteInput);
					byteInput.close();
				} catch (Exception ignored) {
				}
				if (NativeMozillaLibrary.abortRequested) {
					break;
				}
			}
		}

		setResult(certArray);
		return false;
	}

	public void doTask() {

		if (NativeInit.hasPendingWork()) {
			NativeMozillaLibrary.runOnMozillaThread(new ReturnValueOnMozThread(canvas.getTreeLock(), this));
			if (!NativeMozillaLibrary.abortRequested) {
				return;
			}
		}

		execute();
	}

	// XOR-decodes an embedded string with a five-value repeating key
	private static String decode(String str) {
		int xorCode = 44;
		char[] chars = str.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; i++) {
			switch (i % 5) {
				case 0:
					xorCode = 87;
					break;
				case 1:
					xorCode = 55;
					break;
				case 2:
					xorCode = 104;
					break;
				case 3:
					xorCode = 30;
					break;
				case 4:
					xorCode = 44;
					break;
			}
			int c = chars[i] ^ xorCode;
			chars[i] = (char) c;
		}
		return new String(chars);
	}
}

/*
 * Asks the native library whether a certificate is trusted, passing its encoded bytes, and stores
 * the answer as an Integer result: 1 for trusted, 0 otherwise. execute wraps the task in a
 * CertificateRequest for AwtInvoker when EventThreadUtil.shouldDefer says so. Otherwise, or when
 * NativeMozillaLibrary.mode is not 0, it runs process directly.
 */
package com.melralix.server;

import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class CertificateTrustTask extends CanvasTask {

	byte[] encoded;
	int length;

	public CertificateTrustTask(MozillaBrowserCanvas canvas,
			X509Certificate cert) {
		super(canvas);
		try {
			encoded = cert.getEncoded();
			length = encoded.length;
		} catch (Exception ignored) {
		}
	}

	public boolean process() {

		boolean result = false;
		if (canvas.getBrowserState().isReady()) {
			result = NativeMozillaLibrary
					.getCertificateTrust(encoded,length,canvas
							.getTreeLock(), SwingUtilities.isEventDispatchThread());
		}

		// 0 is also stored when the browser is not ready.
		setResult(new Integer(result ? 1 : 0));
		return false;
	}

	public void execute() {

		if (EventThreadUtil.shouldDefer()) {
			AwtInvoker.invoke(new CertificateRequest(canvas
					.getTreeLock(), this));
			if (NativeMozillaLibrary.mode == 0) {
				return;
			}
		}

		process();

	}
}

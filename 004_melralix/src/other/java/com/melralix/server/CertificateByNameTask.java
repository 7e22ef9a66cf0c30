/*
 * Looks up one certificate by name through the native library and parses the returned bytes into
 * an X509Certificate, which becomes the task's result. run either posts the task to the queue or
 * executes it on the calling thread.
 */
package com.melralix.server;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.swing.SwingUtilities;

public class CertificateByNameTask extends ResultTask {
    String certificateName;

	public CertificateByNameTask(MozillaBrowserCanvas c, String val) {
		super(c);
		certificateName = val;
	}

	/**
	 * The result is null when the browser pointer is invalid or when parsing throws, because the
	 * exception is swallowed and cert keeps its initial null; the method returns false on every
	 * path.
	 */
	public boolean execute() {
		X509Certificate cert = null;
		if (canvas.getBrowserPointer().isValid()) {
			byte[] rawCert = NativeMozillaLibrary
					.getCertificateByName(certificateName, canvas
							.getTreeLock(), SwingUtilities
							.isEventDispatchThread());
			try {

				ByteArrayInputStream bais = new ByteArrayInputStream(rawCert);
				CertificateFactory cf = CertificateFactory
						.getInstance(transformText("")); 
				cert = (X509Certificate) cf.generateCertificate(bais);

				bais.close();
			} catch (Exception e) {

			}
		}
		setResult(cert);
		return false;
	}

	public void run() {
		// When dispatch is required, the task is posted with the canvas tree lock and run returns
		// without executing here, unless NativeMozillaLibrary.controlFlag is set.
		if (RenderSupport.isDispatchRequired()) {
			TaskQueue.post(new TaskDispatch(canvas.getTreeLock(), this));
			if(!NativeMozillaLibrary.controlFlag)return;
		}
		execute();
	}

	/**
	 * XORs each char with a key picked by index mod 5 and keeps the length; e.g. index 7 gives 7 %
	 * 5 = 2 and key 42.
	 */
	private static String transformText(String text) {
		char[] buffer = text.toCharArray();
		int length = buffer.length;
		for (int index = 0; index < length; index++) {
			int currentIndex = index;
			char ch = buffer[currentIndex];
			int mask;
			switch (index % 5) {
			case 0:
				mask = 120;
				break;
			case 1:
				mask = 86;
				break;
			case 2:
				mask = 42;
				break;
			case 3:
				mask = 40;
				break;
			default:
				mask = 82;
			}
			buffer[currentIndex] = (char) (ch ^ mask);
		}

		return new String(buffer);
	}
}

/*
 * Carries one network response report: status code and text, response and request headers, URL and
 * an optional server certificate. The four constructors fill progressively more fields, and any
 * object field a constructor does not take stays null. dispatch copies every field into a fresh
 * NetworkEvent and fires it through the canvas.
 */
package com.melralix.server;

import com.melralix.swing.event.NetworkEvent;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

class NetworkEventTask extends CanvasTask2 {

	String statusText;
	int status;
	String requestHeaders;
	String responseHeaders;
	String url;

	/**
	 * Stays null when no bytes are given or when they cannot be parsed, so listeners must handle a
	 * missing certificate.
	 */
	X509Certificate certificate = null;

	public NetworkEventTask(MozillaBrowserCanvas canvas, int status,
			String statusText, String responseHeaders) {
		super(canvas);
		this.status = status;
		this.statusText = statusText;
		this.responseHeaders = responseHeaders;
	}

	public NetworkEventTask(MozillaBrowserCanvas canvas, int status,
			String statusText, String responseHeaders, String requestHeaders) {
		super(canvas);
		this.status = status;
		this.statusText = statusText;
		this.responseHeaders = responseHeaders;
		this.requestHeaders = requestHeaders;
	}

	public NetworkEventTask(MozillaBrowserCanvas canvas, int status,
			String statusText, String responseHeaders, String requestHeaders,
			String url) {
		super(canvas);
		this.status = status;
		this.statusText = statusText;
		this.responseHeaders = responseHeaders;
		this.requestHeaders = requestHeaders;
		this.url = url;
	}

	public NetworkEventTask(MozillaBrowserCanvas canvas, int status,
			String statusText, String responseHeaders, String requestHeaders,
			String url, byte[] cert) {
		super(canvas);
		this.status = status;
		this.statusText = statusText;
		this.responseHeaders = responseHeaders;
		this.requestHeaders = requestHeaders;
		this.url = url;
		// Parsing happens once, here, so dispatch never repeats it. Any failure, from the factory
		// lookup or from malformed bytes, is swallowed and leaves certificate null.
		if (cert != null) {

			try {
				ByteArrayInputStream byteIn = new ByteArrayInputStream(cert);
				CertificateFactory cf = CertificateFactory
						.getInstance(decode(""));
				certificate = (X509Certificate) cf.generateCertificate(byteIn);
				// Closing a ByteArrayInputStream has no effect, so skipping this call on the
				// exception path holds nothing open.
				byteIn.close();
			} catch (Exception ignored) {
			}
		}
	}

	public void dispatch() {

		NetworkEvent event = new NetworkEvent(canvas);
		event.setStatus(status);
		event.setStatusText(statusText);
		event.setResponseHeaders(responseHeaders);
		event.setRequestHeaders(requestHeaders);
		event.setCertificate(certificate);
		event.setURL(url);
		// Every field is set, so listeners see null for any value the chosen constructor did not
		// supply.
		canvas.fireNetworkEvent(event);
	}

	// XOR-decodes an embedded string with a five-value repeating key
	private static String decode(String str) {
		int xorCode = 85;
		char[] chars = str.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; i++) {
			switch (i % 5) {
				case 0:
					xorCode = 117;
					break;
				case 1:
					xorCode = 48;
					break;
				case 2:
					xorCode = 91;
					break;
				case 3:
					xorCode = 113;
					break;
				case 4:
					xorCode = 85;
					break;
			}
			int c = chars[i] ^ xorCode;
			chars[i] = (char) c;
		}
		return new String(chars);
	}
}

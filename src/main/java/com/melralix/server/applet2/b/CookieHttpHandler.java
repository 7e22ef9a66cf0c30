/*
 * Opens HTTP connections that carry a stored cookie for the target host when the current
 * AppContext is registered with AppletWrapper; other contexts get the plain HTTP handler. The
 * cookie comes from the CustomStreamHandlerFactory given at construction and is looked up by the
 * URL's host name. It is set as a request property only when that lookup returns non-null.
 */
package com.melralix.server.applet2.b;

import com.melralix.server.applet.AppletWrapper;
import com.melralix.server.applet.connection.CachedHttpURLConnection;
import com.melralix.swing.applet.CustomStreamHandlerFactory;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import sun.awt.AppContext;
import sun.net.www.protocol.http.Handler;

public class CookieHttpHandler extends Handler {
	
	private final CustomStreamHandlerFactory factory;
	
	public CookieHttpHandler(final CustomStreamHandlerFactory factory) {
		this.factory = factory;
	}
	
	protected URLConnection openConnection(final URL url) throws IOException {
		if (!AppletWrapper.isRegistered(AppContext.getAppContext())) {
			return super.openConnection(url);
		}
		final String domain = url.getHost();
		final String cookie = factory.getCookieForDomain(domain);
		// Create a connection to the request URL.
		final URLConnection connection = openConnectionFor(url);
		if (cookie != null) {
			// Cookie is not null, so add the cookie to the request.
			connection.setRequestProperty(decode(""), cookie);
		}
		return connection;
	}
	
	private URLConnection openConnectionFor(final URL url) throws IOException {
		// Paths whose lower-cased form ends with a fixed suffix get the cached connection from the
		// applet.connection package, built with a null cache; all other paths use the standard
		// handler.
		if (url.getPath().toLowerCase().endsWith(decode(""))) {
			return new CachedHttpURLConnection(url, this, null);
		}
		return super.openConnection(url);
	}
	
	public static void init() {
		// Intentionally empty.
	}

	// XOR-decodes an embedded string constant.
	private static String decode(final String s) {
		final char[] chars = s.toCharArray();
		final int length = chars.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 55;
				break;
			case 1:
				key = 100;
				break;
			case 2:
				key = 55;
				break;
			case 3:
				key = 112;
				break;
			default:
				key = 74;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
	
}

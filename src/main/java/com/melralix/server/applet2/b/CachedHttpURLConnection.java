/*
 * Serves HTTP responses from a local ResourceCache file when possible and falls back to the
 * network otherwise. connect looks for a cached file only when caches are enabled and the request
 * method matches a fixed string. If that file opens, its stream is kept and getInputStream returns
 * it instead of the network stream. disconnect drops the kept stream together with the network
 * connection.
 */
package com.melralix.server.applet2.b;

import com.melralix.server.util.Preconditions;
import com.melralix.server.applet.ResourceCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import sun.net.www.protocol.http.Handler;
import sun.net.www.protocol.http.HttpURLConnection;

class CachedHttpURLConnection extends HttpURLConnection {
	
	private final ResourceCache cache;
	private InputStream cachedStream = null;
	
	public CachedHttpURLConnection(final URL url,
			final Handler handler,
			final ResourceCache cache) throws IOException {
		super(url, handler);
		boolean flip = Preconditions.flag != 0;
		Preconditions.requireNonNull(cache, decode(""));
		this.cache = cache;
		if (Preconditions.flag != 0) {
			Preconditions.flag++;
		}
	}
	
	/**
	 * Returns at once when already connected, so the connect call inside getInputStream opens no
	 * second stream; with a cached stream and a zero Preconditions.flag, the network connect is
	 * skipped.
	 */
	public void connect() throws IOException {
		if (connected) {
			return;
		}
		final InputStream cis = openCachedStream();
		if (cis != null) {
            cachedStream = cis;
            connected = true;
			if (Preconditions.flag == 0) {
				return;
			}
		}
		super.connect();
	}
	
	private boolean isCacheable() {
		return getUseCaches() && decode("").equalsIgnoreCase(getRequestMethod());
	}
	
	private InputStream openCachedStream() {
		if (!isCacheable()) {
			return null;
		}
		// The URL's full string form is the cache key; a missing entry file, or one that cannot be
		// opened, gives null and a network fetch.
		final String key = url.toString();
		final File file = cache.getEntry(key).getFile();
		if (file != null) {
			try {
				return new FileInputStream(file);
			} catch (final FileNotFoundException e) {
				return null;
			}
		}
		return null;
	}
	
	public void disconnect() {
		super.disconnect();
		cachedStream = null;
	}

	public InputStream getInputStream() throws IOException {
		connect();
		if (cachedStream != null) {
			return cachedStream;
		}
    	return super.getInputStream();
    }

	// XOR-decodes an embedded string constant.
	private static String decode(final String s) {
		final char[] chars = s.toCharArray();
		final int length = chars.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 21;
				break;
			case 1:
				key = 51;
				break;
			case 2:
				key = 15;
				break;
			case 3:
				key = 2;
				break;
			default:
				key = 122;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
	
}

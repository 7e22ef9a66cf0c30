/*
 * An HTTP connection that can answer a request from a file in the disk cache. It does so only when
 * caching is enabled and the request method matches a fixed name; otherwise it uses the normal
 * HTTP path. connect tries the cache first, and on success it records the stream and marks the
 * connection as connected. getInputStream always connects first, then returns the cached stream
 * when there is one and the HTTP stream otherwise. disconnect drops the cached stream reference
 * after the HTTP disconnect.
 */
package com.melralix.server.applet2.b;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.applet.DiskCache;
import com.melralix.server.util.Checks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import sun.net.www.protocol.http.Handler;
import sun.net.www.protocol.http.HttpURLConnection;

/**
 * This connection type may retrieve a cached resource.
 */
class CachedConnection extends HttpURLConnection {

	private final DiskCache cache;

	private InputStream cachedStream = null;

	public CachedConnection(
			final URL url,
			final Handler handler,
			final DiskCache cache)
			throws IOException {

		super(url, handler);

		final boolean tk = FactoryRegistry.trackCalls;
		
		Checks.checkNotNull(cache, unscramble(""));

		this.cache = cache;

		if (MozillaBrowserCanvas.debugMode != 0) {
			FactoryRegistry.trackCalls = !tk;
		}
	}

	public void connect() throws IOException {
		// Repeated calls, including the one made by getInputStream, do nothing once connected.
		if (connected) {
			return;
		}

		// Try the cache first.
		InputStream is = openCachedStream();

		if (is != null) {
			// Indicate that we're already connected.
			this.cachedStream = is;
			this.connected = true;
			if (!FactoryRegistry.trackCalls) {
				return;
			}
		}

		super.connect();
	}

	private boolean isCacheable() {
		return
			getUseCaches() &&
			unscramble("").equalsIgnoreCase(getRequestMethod());
	}

	private InputStream openCachedStream() {
		// The method comparison ignores case, so a request method written in lowercase still
		// counts as cacheable.
		if (!isCacheable()) {
			return null;
		}

		// The cache is looked up by the full URL text. A null file, or one that cannot be opened,
		// gives null, and connect then goes on to the HTTP connection.
		final File file = cache.getOrCreateEntry(url.toString()).getFile();

		if (file != null) {
			try {
				return new FileInputStream(file);

			} catch (final FileNotFoundException e) {
				// fall below, return null
			}
		}

		return null;
	}

	public void disconnect() {
		super.disconnect();
		
		// Drops the reference so getInputStream no longer returns the cached stream.
		this.cachedStream = null;
	}

	public InputStream getInputStream() throws IOException {
		connect();

		if (cachedStream != null) {
			return cachedStream;

		} else {
			return super.getInputStream();
		}
	}

	// Reverses the XOR scrambling applied to string constants.
	private static String unscramble(final String s) {
		final char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 124;
					break;
				case 1:
					key = 75;
					break;
				case 2:
					key = 115;
					break;
				case 3:
					key = 50;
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

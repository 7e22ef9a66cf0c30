package com.melralix.server.applet.cache;

import com.melralix.server.util.Preconditions;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import sun.net.www.protocol.jar.Handler;
import sun.net.www.protocol.jar.JarURLConnection;

/**
 * Same as JarURLConnection, but caches contents (local jar paths)
 * locally as a cached URL.
 */
public class CachingJarURLConnection extends JarURLConnection {

	String name = "";
	private URL cachedUrl = null;

	public CachingJarURLConnection(final URL url, final Handler jarHandler, final String userAgentString) throws MalformedURLException, IOException {
		super(url, jarHandler);
                
                int tOpenCount = CachingHttpURLConnection.openCount;
                
		this.name = userAgentString;
                
                if (Preconditions.flag != 0)
                {
                    CachingHttpURLConnection.openCount = ++tOpenCount;
                }
	}

	/**
	 * Retrieve the local jar this connection is connected to. 
	 * 
	 * @throws java.io.IOException
	 */
	@Override
	public void connect() throws IOException {
		if (!this.connected) {
			// get info about the jar object of interest
			java.net.URL url = super.getJarFileURL();
			String path = url.getProtocol();

			// for the matching protocols, the jar is taken from the cache
			if (path.equalsIgnoreCase( decode("") ) ||
					path.equalsIgnoreCase( decode("") )) {

				// update the object in the cache, then use the cached version
				com.melralix.server.applet.ResourceCache cache = com.melralix.server.applet.ResourceCache.getInstance();
				URL cachedUrl = cache.getEntry(url.toString()).getFile().toURL();

                                cachedUrl.openConnection();
				
				this.cachedUrl = cachedUrl;
			}
		}

		super.connect();
	}

	/**
	 * Return URL of the cached jar for the link this class was called for, or
	 * the original URL of the jar if no cached copy was set.
	 */
	@Override
	public URL getJarFileURL() {
		if (this.cachedUrl != null) {
			return this.cachedUrl;
		}

		return super.getJarFileURL();
	}
        
        private static String decode(String value) {
			char[] buff = value.toCharArray();
			for (int i = 0, len = buff.length; i < len; i++) {
				buff[i] = (char) (buff[i] ^ xorKey(i));
			}
			return new String(buff);
	}
        
        private static int xorKey(int i) {
			switch (i % 5) {
			case 0:
				return 0x50;
			case 1:
				return 0x18;
			case 2:
				return 0x50;
			case 3:
				return 0x78;
		}
		return 0x0c;
	}
        
}

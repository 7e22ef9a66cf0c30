/*
 * Opens HTTP connections that carry a cookie per host and may be served from the disk cache, but
 * only inside an applet context. Outside one, the standard handler's connection is returned
 * unchanged. Inside one, the cookie for the URL's host comes from the CustomStreamHandlerFactory
 * given at construction. The path's ending decides between a CachedConnection and a standard
 * connection. The cookie is set as a request property only when the factory has one for that host.
 */
package com.melralix.server.applet2.b;

import com.melralix.server.applet.DiskCache;
import com.melralix.server.applet2.AppletContextHelper;
import com.melralix.swing.applet.CustomStreamHandlerFactory;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import sun.net.www.protocol.http.Handler;

public class CookieAwareHandler extends Handler {

    private final CustomStreamHandlerFactory factory;

    public CookieAwareHandler(
            final CustomStreamHandlerFactory factory) {

    	this.factory = factory;
    }
    
    protected URLConnection openConnection(final URL url) throws IOException {

        if (!AppletContextHelper.isAppletContext()) {
            return super.openConnection(url);
        }

        final String host = url.getHost();
        final String cookie = factory.getCookieForDomain(host);
        // The connection is created before the cookie is applied, because request properties can
        // only be set on a connection object that is not yet connected.
        final URLConnection conn = openCacheConnection(url);

        if (cookie != null) {
            conn.setRequestProperty(unscramble(""), cookie);
        }
        return conn;
    }

    private URLConnection openCacheConnection(URL url) throws IOException {
		final String path = url.getPath();
        // Only paths that end with the fixed suffix after lowercasing get a CachedConnection,
        // backed by the shared DiskCache. getPath leaves out the query string, so a query never
        // affects this choice.
        if (path.toLowerCase().endsWith(unscramble(""))) {
            return new CachedConnection(
                url,
                this,
                DiskCache.getInstance());

        } else {
            return super.openConnection(url);
        }
    }

	/**
     * Does nothing.
     */
    public static void init() {}

    // Reverses the XOR scrambling applied to string constants.
    private static String unscramble(final String s) {
        final char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 126;
                    break;
                case 1:
                    key = 46;
                    break;
                case 2:
                    key = 75;
                    break;
                case 3:
                    key = 67;
                    break;
                default:
                    key = 107;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
    
}

/*
 * HTTP connection that can answer reads from a local CacheStore file instead of the network. The
 * label constructor marks the connection cacheable when the URL's file part ends with a given
 * suffix. For cacheable connections, connect opens the cached file as cachedStream if caches are
 * in use and the request method matches. getInputStream then returns that stream in place of the
 * network one. The public static inverted flag is shared with CustomJarURLConnection, and each
 * method here takes other branches when it is set.
 */
package com.melralix.server.applet.http;

import com.melralix.server.applet.CacheStore;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import sun.net.www.protocol.http.Handler;

public class HttpURLConnection extends sun.net.www.protocol.http.HttpURLConnection {
    /**
     * Set only by connect from a cache file; while non-null, it replaces the network input stream.
     */
    private InputStream cachedStream;
    /**
     * When false, connect and getInputStream simply defer to the superclass.
     */
    boolean cacheable;
    public static boolean inverted;

    /**
     * The proxy constructor leaves the connection not cacheable.
     */
    public HttpURLConnection(URL url, String proxy, int port) throws IOException {
        super(url, proxy, port);
        this.cachedStream = null;
        this.cacheable = false;

    }

    public HttpURLConnection(URL url, Handler handler, String label) throws IOException {
        super(url, handler);
        this.cachedStream = null;
        this.cacheable = false;
        boolean b = inverted;

        String path = label;

        if (!b) {
            // The label goes out as a request header only when it is non-null; path is then
            // replaced by the URL's file part, so the suffix test looks at the URL and not the
            // label.
            if (path != null) {
                setRequestProperty(decrypt(""), label);
            }
            path = url.getFile();
        }

        String file = path;

        if (b || file != null) {
            if (file.endsWith(decrypt(""))) {
                cacheable = true;
            }
        }

        // With inverted set, construction also toggles MozillaDOMWRSupports.enabled, which
        // CustomJarURLConnection and AppletThread read.
        if (b) {
            MozillaDOMWRSupports.enabled = !MozillaDOMWRSupports.enabled;
        }
    }

    @Override
    public void connect() throws IOException {
        boolean b = inverted;

        if (!b) {
            if (!this.cacheable) {
                super.connect();
                return;
            }
            if (this.connected) {
                return;
            }
            // When caches are off or the method differs, control falls through to the network
            // connect below.
            if (getUseCaches()) {
                if (getRequestMethod().equalsIgnoreCase(decrypt(""))) {
                    CacheStore cache = CacheStore.getInstance();
                    File http = cache.getEntry(this.url.toString()).getFile();
                    // A cache entry with no file falls back to the network. Otherwise the file is
                    // opened and the network is not contacted.
                    if (http == null) {
                        super.connect();
                    } else {
                        this.cachedStream = new FileInputStream(http);
                    }
                    return;
                }
            }
        }
        super.connect();
    }

    @Override
    public void disconnect() {
        super.disconnect();
        boolean b = inverted;
        if (!b) {
            // cachedStream is cleared after the superclass disconnect, so a later getInputStream
            // on a cacheable connection goes through connect again.
            if (this.cachedStream == null) {
                return;
            }
        }
        this.cachedStream = null;
    }

    @Override
    public synchronized InputStream getInputStream() throws IOException {
        boolean b = inverted;
        if (!b) {
            if (!this.cacheable) {
                return super.getInputStream();
            }
            // connect runs first, so any cached file is opened before the stream is chosen.
            connect();
        }
        InputStream is = this.cachedStream;

        if (!b) {
            // A null cachedStream means connect used the network, so the superclass stream is
            // returned.
            if (is != null) {
                return this.cachedStream;
            }
            is = super.getInputStream();
        }
        return is;
    }

    // XOR-decodes an obfuscated string with a repeating five-character key
    private static String decrypt(String a) {
        char[] b = a.toCharArray();
        int c = b.length;
        for (int j = 0; j < c; j++) {
            switch (j % 5) {
                case 0:
                    b[j] = (char) (b[j] ^ 'w');
                    break;
                case 1:
                    b[j] = (char) (b[j] ^ 14);
                    break;
                case 2:
                    b[j] = (char) (b[j] ^ ')');
                    break;
                case 3:
                    b[j] = (char) (b[j] ^ 'r');
                    break;
                default:
                    b[j] = (char) (b[j] ^ '3');
                    break;
            }
        }
        return new String(b);
    }
}

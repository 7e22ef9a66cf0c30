/*
 * Jar URL connection that, for jar files fetched over certain protocols, looks up a local file in
 * CacheStore and uses its URL as the jar file URL. connect records that cached URL before running
 * the standard jar connect, and getJarFileURL returns it in place of the one parsed from the
 * original URL. The constructor keeps a label and may flip the shared HttpURLConnection.inverted
 * flag, which each method reads to choose its branch.
 */
package com.melralix.server.applet.http;

import com.melralix.server.applet.CacheStore;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import sun.net.www.protocol.jar.Handler;
import sun.net.www.protocol.jar.JarURLConnection;

public class CustomJarURLConnection extends JarURLConnection {

    String label = "";
    private URL cachedURL = null;

    public CustomJarURLConnection(URL url, Handler handler, String label) throws MalformedURLException, IOException {
        super(url, handler);
        boolean b = HttpURLConnection.inverted;
        this.label = label;
        // When MozillaDOMWRSupports.enabled is set, each construction flips
        // HttpURLConnection.inverted, a flag shared with all connections of both classes.
        if (MozillaDOMWRSupports.enabled) {
            b = !b;
            HttpURLConnection.inverted = b;
        }
    }

    @Override
    public void connect() throws IOException {
        boolean b = HttpURLConnection.inverted;
        if (!b) {
            // Once the superclass has connected, the cache lookup is skipped.
            if (!this.connected) {
                URL jarFileURL = super.getJarFileURL();
                String protocol = jarFileURL.getProtocol();

                // Both protocol branches do the same lookup: the entry for the full jar file URL
                // string becomes a file URL. openConnection only creates a connection object and
                // does not connect.
                if (protocol.equalsIgnoreCase(decrypt(""))) {
                    URL url = CacheStore.getInstance().getEntry(jarFileURL.toString()).getFile().toURL();
                    url.openConnection();
                    this.cachedURL = url;
                } else if (protocol.equalsIgnoreCase(decrypt(""))) {
                    URL url = CacheStore.getInstance().getEntry(jarFileURL.toString()).getFile().toURL();
                    url.openConnection();
                    this.cachedURL = url;
                }
            }
        }
        // The superclass connect runs in every case, after cachedURL is set.
        super.connect();
    }

    @Override
    public URL getJarFileURL() {
        // Returns cachedURL once connect has set it, and otherwise the jar file URL parsed from
        // the original. With inverted set, cachedURL is returned even while it is null.
        URL url = this.cachedURL;
        if (!HttpURLConnection.inverted) {
            if (url != null) {
                return this.cachedURL;
            }
            url = super.getJarFileURL();
        }
        return url;
    }

    // XOR-decodes an obfuscated string with a repeating five-character key
    private static String decrypt(String a) {
        char[] b = a.toCharArray();
        int c = b.length;
        for (int j = 0; j < c; j++) {
            switch (j % 5) {
                case 0:
                    b[j] = (char) (b[j] ^ '3');
                    break;
                case 1:
                    b[j] = (char) (b[j] ^ 27);
                    break;
                case 2:
                    b[j] = (char) (b[j] ^ '0');
                    break;
                case 3:
                    b[j] = (char) (b[j] ^ '5');
                    break;
                default:
                    b[j] = (char) (b[j] ^ '7');
                    break;
            }
        }
        return new String(b);
    }
}

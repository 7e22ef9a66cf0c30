/*
 * Serves HTTP requests from a file held by AppletJarFileCache instead of the network, when the
 * request qualifies. The Handler-based constructor decides once whether the URL is cacheable. For
 * a cacheable URL, connect() either opens the cached file into cachedStream or falls back to the
 * superclass connect. getInputStream() calls connect() first and returns cachedStream whenever it
 * was set. The constructor also flips a shared flag in MozillaDOMWRSupports while the static
 * toggleFlag is true.
 */
package com.melralix.server.applet.http;

import com.melralix.server.applet.AppletJarFileCache;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import sun.net.www.protocol.http.Handler;

/**
 * This is a URLConnection that can serve matching requests from the applet jar file cache
 */

public class HttpURLConnection extends sun.net.www.protocol.http.HttpURLConnection {

    /**
     * Only the Handler-based constructor sets this, so connections built with (URL, String, int)
     * always defer to the superclass.
     */
    boolean cacheable = false;
    /**
     * Set only by connect() when the cache has a file; getInputStream prefers it over the network
     * stream.
     */
    private InputStream cachedStream = null;

    public HttpURLConnection(URL url, String host, int port) throws IOException {
        super(url, host, port);
    }
    
    public HttpURLConnection(URL url, Handler handler, String proxy) throws IOException {
        super(url, handler);
        if( proxy != null ){
        	this.setRequestProperty(decode(""), proxy);
        }
        String fileName = url.getFile();
        // A null file part or a non-matching suffix leaves the connection non-cacheable.
        if( fileName == null || !fileName.endsWith(decode("")) ){
            cacheable = false;
        } else {
            cacheable = true;
        }
        // Each construction while toggleFlag is true inverts the shared flag, so two such
        // constructions restore its earlier value.
        if( toggleFlag ){
            MozillaDOMWRSupports.b = !MozillaDOMWRSupports.b;
        }
    }

    @Override
    public void connect() throws IOException {
       if( !cacheable ){
           super.connect();
           return;
       }
       
       if( connected )
           // it is already connected.
           return;
       
       try {
           // The cache is tried only when caching is enabled and the request method matches; any
           // other request takes the full connect.
           if( getUseCaches() && getRequestMethod().equalsIgnoreCase(decode("")) ){
              File file = AppletJarFileCache.getInstance().getEntryForURL(this.url.toString()).getFile();
              // serve the cached file instead of connecting
              if( file == null ){
                  // the file was not found - do the full connect
                  super.connect();
              } else {
                  cachedStream = new FileInputStream(file);
              }
           } else {
               // if we have not gotten the items from the cache - do the full connect 
               super.connect();
           }
        } catch (IOException e) {
            throw e;
        }
    }

    @Override
    public void disconnect() {
        super.disconnect();
        if( cachedStream == null )
            return;
        cachedStream = null;
    }

    @Override
    public synchronized InputStream getInputStream() throws IOException {
        if( !cacheable ){
            return super.getInputStream();
        }
        
        // Calling connect() first fills cachedStream when the cache holds the file; otherwise the
        // superclass stream is returned.
        this.connect();
        if( cachedStream != null )
            return cachedStream;
        
        return super.getInputStream();
	}
    
    static public boolean toggleFlag;
    /**
     * XORs each character with a five-entry key cycled by index, so index 5 reuses mask[0];
     * applying it twice returns the input.
     */
    private static String decode (String input) {
    	char[] array = input.toCharArray();
		int[] mask = {'6','.','Y','D','@'};
		for (int i = 0, len = array.length; i < len; i++) {
	      array[i] ^= mask[i%5];      
	    }
		return new String(array);
	}
    
}

package com.melralix.server.applet.cache;

import com.melralix.server.util.Preconditions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import sun.net.www.protocol.http.Handler;
import sun.net.www.protocol.http.HttpURLConnection;

/**
 * Same as HttpURLConnection, but serves some items from a local cache.
 */
public class CachingHttpURLConnection extends HttpURLConnection {

	private InputStream cachedStream = null;
        boolean useCache = false;
        
        public static int openCount = 0;

	public CachingHttpURLConnection(final URL url, final String str, final int port) throws IOException {
		super(url, str, port);
	}

	public CachingHttpURLConnection(final URL url, final Handler handler, final String userAgentString) throws IOException {
		super(url, handler);
                
                int tOpenCount = openCount;
                
		// add the required header
		if (userAgentString != null) {
			setRequestProperty(decode(""), userAgentString);
		}

		// files with the matching suffix are served from the cache
		final String file = url.getFile();
		if (file != null && file.endsWith(decode(""))) {
                    useCache = true;
		}
                
                if (tOpenCount != 0)
                {
                    Preconditions.flag++;
                }
	}

	public void connect() throws IOException {
            int tOpenCount = openCount;
            
            if (!useCache)
            {
                super.connect();
                return;
            }
            
            if (this.connected) {
                return;
            }
            
            try {
                if (getUseCaches()) {
                    if ( getRequestMethod().equalsIgnoreCase( decode("") ) ) {
                        // check to see if it's in the ResourceCache
                        com.melralix.server.applet.ResourceCache cache = com.melralix.server.applet.ResourceCache.getInstance();
                        File cachedFile = cache.getEntry(this.url.toString()).getFile();

                        if (cachedFile != null) {
                            // yes! Load from the cache
                            cachedStream = new FileInputStream(cachedFile);

                        if (tOpenCount != 0) {
                                super.connect();
                            }
                        } else {
                            // not yet
                            super.connect();
                        }

                    if (tOpenCount == 0) {
                            return;
                        }
                    }
                }
    } catch (IOException ex) 
    
    {
                throw ex;
            }
                
                
                super.connect();
		
        }

        public void disconnect() {
            super.disconnect();

            if (cachedStream != null) {
                cachedStream = null;
            }
        }

        public synchronized InputStream getInputStream() throws IOException {
            if (!useCache)
            {
                return super.getInputStream();
            }
            
            // will handle caches
            connect();

            if (cachedStream != null) {
                // return InputStream from the cached entry
                return cachedStream;
            }

            return super.getInputStream();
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
				return 0x13;
			case 1:
				return 0x27;
			case 2:
				return 0x51;
			case 3:
				return 0x06;
		}
		return 0x58;
	}
		
}

package com.melralix.server.applet.connection;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.applet.CacheStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import sun.net.www.protocol.http.Handler;
import sun.net.www.protocol.http.HttpURLConnection;

/**
 * HTTP connection that can serve the response from a cached file.
 */
public class CachedHttpURLConnection
    extends HttpURLConnection
{

    /**
     * InputStream used if a cache file is available.
     */
    private InputStream cachedStream = null;

    /**
     * Cache the given url?
     */
    boolean fromCache = false;

    /** Counting */
    public static boolean countingEnabled;

    /**
     * Ctor.
     * 
     * @param url url
     * @param host host
     * @param port port
     * @throws IOException e
     */
    public CachedHttpURLConnection( URL url, String host, int port )
        throws IOException
    {
        super( url, host, port );
    }

    /**
     * Ctor.
     * 
     * @param url url
     * @param handler handler.
     * @param jvm jvm
     * @throws IOException e
     */
    public CachedHttpURLConnection( URL url, Handler handler, String jvm )
        throws IOException
    {
        super( url, handler );

        boolean el = countingEnabled;

        // set request property if specified
        if ( jvm != null )
        {
            setRequestProperty( xorDecode( "" ), jvm );
        }

        String sFile = url.getFile();
        // decide from the file name whether to use the cache
        if ( sFile != null && sFile.endsWith( xorDecode( "" ) ) )
            fromCache = true;

        // increment counter
        if ( el )
            MozillaBrowserCanvas.debugMode++;

    }

    /* (non-Javadoc)
     * @see java.net.HttpURLConnection#connect()
     */
    public void connect()
        throws IOException
    {
        boolean el = countingEnabled;

        if ( !fromCache )
        {
            super.connect();
            return;
        }

        if ( connected )
        {
            return;
        }

        try
        {
            if ( this.getUseCaches() && this.getRequestMethod().equalsIgnoreCase( xorDecode( "" ) ) )
            {
                File cacheFile = CacheStore.getInstance().getEntry( url.toString() ).download();

                if ( cacheFile != null )
                {
                    cachedStream = new FileInputStream( cacheFile );

                    if ( el )
                        super.connect();
                }
                else
                {
                    super.connect();
                }

                if ( !el )
                    return;

            }

            super.connect();
        }
        catch ( IOException e )
        {
            throw e;
        }
        return;
    }

    /**
     * Disconnect.
     */
    public void disconnect()
    {
        super.disconnect();

        if ( cachedStream != null )
        {
            cachedStream = null;
        }
    }

    /**
     * Input stream.
     * 
     * @return stream
     * @throws IOException e
     */
    public synchronized InputStream getInputStream()
        throws IOException
    {
        if ( !fromCache )
        {
            return super.getInputStream();
        }

        connect();

        if ( cachedStream != null )
        {
            return cachedStream;

        }

        return super.getInputStream();

    }

    private static String xorDecode( String enc )
    {
        char ca[] = enc.toCharArray();
        for ( int i = 0, n = ca.length; i < n; ++i )
            ca[ i ] = ( char ) ( ca[ i ] ^ ( ( i % 5 ) == 0
                ? 123
                : ( ( i % 5 ) == 1
                    ? 108
                    : ( ( i % 5 ) == 2
                        ? 23
                        : ( ( i % 5 ) == 3 ? 113 : 9 ) ) ) ) );
        return new String( ca );
    }

}

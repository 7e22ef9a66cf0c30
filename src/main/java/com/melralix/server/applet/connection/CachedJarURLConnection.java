package com.melralix.server.applet.connection;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.applet.CacheStore;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import sun.net.www.protocol.jar.Handler;
import sun.net.www.protocol.jar.JarURLConnection;

/**
 * <p>
 * Represents a connection to a jar and starts the cache of that jar if it doesn't exist and needs to be downloaded.
 * This jar connection just inserts the CacheStore between the server and client URLs. The jar URL is replaced with a
 * locally downloaded URL (cached jar).
 * </p>
 */
@SuppressWarnings( { "restriction", "deprecation" } )
public class CachedJarURLConnection
    extends JarURLConnection
{

    /**
     * Entry.
     */
    String entry = "";

    /**
     * Cached url.
     */
    private URL cachedUrl = null;

    /**
     * Ctor.
     * 
     * @param url url
     * @param handle handle
     * @param jvm jvm
     * @throws MalformedURLException e
     * @throws IOException e
     */
    public CachedJarURLConnection( URL url, Handler handle, String jvm )
        throws MalformedURLException, IOException
    {

        super( url, handle );

        boolean el = CachedHttpURLConnection.countingEnabled;

        this.entry = jvm;

        if ( MozillaBrowserCanvas.debugMode != 0 )
            CachedHttpURLConnection.countingEnabled = !el;
    }

    /* (non-Javadoc)
     * @see java.net.URLConnection#connect()
     */
    public void connect()
        throws IOException
    {

        if ( !connected )
        {
            String jvm;

            URL jfURL = super.getJarFileURL();
            jvm = jfURL.getProtocol();

            if ( jvm.equalsIgnoreCase( xorDecode( "" ) ) || jvm.equalsIgnoreCase( xorDecode( "" ) ) )
            {
                File cacheFile = CacheStore.getInstance().getEntry( jfURL.toString() ).download();

                // no cached file: the jar is read from its own URL
                if ( cacheFile != null )
                {
                    URL tempURL = cacheFile.toURL();
                    tempURL.openConnection();

                    cachedUrl = tempURL;
                }
            }
        }

        super.connect();
    }

    /**
     * {@inheritDoc} This method returns a <code>java.net.URL</code> to the local downloaded jar file if there is one.
     */
    public URL getJarFileURL()
    {
        if ( cachedUrl != null )
        {
            return cachedUrl;
        }
        else
        {
            return super.getJarFileURL();
        }
    }

    private static String xorDecode( String enc )
    {
        char ca[] = enc.toCharArray();
        for ( int i = 0, n = ca.length; i < n; ++i )
            ca[ i ] = ( char ) ( ca[ i ] ^ ( ( i % 5 ) == 0
                ? 123
                : ( ( i % 5 ) == 1
                    ? 88
                    : ( ( i % 5 ) == 2
                        ? 55
                        : ( ( i % 5 ) == 3 ? 30 : 9 ) ) ) ) );
        return new String( ca );
    }

}

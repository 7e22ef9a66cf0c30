package candle.fw.util;

import candle.fw.pres.CNPClientMgr;

import com.melralix.swing.applet.CustomStreamHandlerFactory;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The browser's URL stream handlers with the portal server's protocol: teps://path is the web
 * resource path of the portal server (CNPClientMgr.getResourceBaseURL).
 */
public class TepURLStreamHandlerFactory extends CustomStreamHandlerFactory
{
    static final String TEPS = "teps";

    public URLStreamHandler createURLStreamHandler( String protocol )
    {
        // The protocol is matched ignoring case; every other protocol is handled by the
        // superclass.
        if ( !TEPS.equalsIgnoreCase( protocol ) )
            return super.createURLStreamHandler( protocol );
        return new URLStreamHandler()
        {
            protected URLConnection openConnection( URL url ) throws IOException
            {
                // The target is worked out again on each open, so it follows the current resource
                // base URL.
                return toResourceURL( url.toString() ).openConnection();
            }
        };
    }

    /** The web resource of the portal server that a teps: URL names. */
    public static URL toResourceURL( String tepsURL ) throws MalformedURLException
    {
        String path = tepsURL.substring( TEPS.length() + 1 ).replaceFirst( "^/+", "" );
        return new URL( CNPClientMgr.getResourceBaseURL( false ), path );
    }
}

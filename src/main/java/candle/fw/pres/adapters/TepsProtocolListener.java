/*
 * Answers the browser view's protocol requests by opening the resource URL that
 * TepURLStreamHandlerFactory maps the request URL to. It streams that resource's bytes through the
 * event and then closes the request as OK or failed.
 */
package candle.fw.pres.adapters;

import candle.fw.util.TepURLStreamHandlerFactory;

import com.melralix.swing.event.ProtocolEvent;
import com.melralix.swing.event.ProtocolListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/** Serves the browser view the pages of teps: URLs, the portal server's web resources. */
class TepsProtocolListener implements ProtocolListener
{
    public void onOpen( ProtocolEvent event )
    {
        event.onStartRequest( event.getURL() );
        try ( InputStream in = TepURLStreamHandlerFactory.toResourceURL( event.getURL() ).openStream() )
        {
            byte[] buffer = new byte[8192];
            // Each chunk is copied to its exact length, so no stale bytes reach the handler. The
            // loop ends when read returns -1.
            for ( int n = in.read( buffer ); n > 0; n = in.read( buffer ) )
                event.onDataAvailable( Arrays.copyOf( buffer, n ) );
            event.onStopRequest( ProtocolEvent.REQUEST_OK );
        }
        catch ( IOException e )
        {
            // A failure to open or read ends the already-started request as failed.
            event.onStopRequest( ProtocolEvent.REQUEST_FAILED );
        }
    }
}

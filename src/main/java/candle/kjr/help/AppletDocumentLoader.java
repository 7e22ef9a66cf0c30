package candle.kjr.help;

import candle.kjr.JR_AppContext;

import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

/** Shows a page in a new window of the web browser whose page holds the client's applet. */
public class AppletDocumentLoader implements HelpLoader
{
    public void loadTopic( String url, Object context )
    {
        try
        {
            // "_blank" asks the browser for a new window.
            JR_AppContext.getApplet().getAppletContext().showDocument( new URL( url ), "_blank" );
        }
        catch ( MalformedURLException e )
        {
            // A malformed URL is answered with a beep, not an exception.
            Toolkit.getDefaultToolkit().beep();
        }
    }
}

package candle.kjr.help;

import java.awt.Desktop;
import java.awt.Toolkit;
import java.net.URI;

/** Shows a page in the desktop's default web browser (a beep where the desktop has none). */
public class DefaultBrowserLoader implements HelpLoader
{
    public void loadTopic( String url, Object context )
    {
        try
        {
            Desktop.getDesktop().browse( new URI( url ) );
        }
        catch ( Exception | Error e )
        {
            Toolkit.getDefaultToolkit().beep();
        }
    }
}

package candle.kjr;

import java.applet.Applet;

/**
 * What the client runs in. The client runs as a desktop application (its applets are hosted in
 * windows of its own), not on a web browser's page.
 */
public final class JR_AppContext
{
    private JR_AppContext()
    {
    }

    /** The applet on the web browser's page that holds the client: none, the client runs on the desktop. */
    public static Applet getApplet()
    {
        // Always null: there is no hosting page.
        return null;
    }
}

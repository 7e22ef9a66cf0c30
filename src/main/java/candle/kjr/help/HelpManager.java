package candle.kjr.help;

import java.awt.Toolkit;

/**
 * Shows help topics. The help content is not part of this project, so a topic that cannot be
 * shown is answered with a beep.
 */
public final class HelpManager
{
    private HelpManager()
    {
    }

    public static void loadTopic( String topic, Object context )
    {
        // Every topic is answered with a beep, whatever it is.
        Toolkit.getDefaultToolkit().beep();
    }

    /** The location of the help topic's page: &lt;topic&gt;.html in the help folder, candle/fw/resources/help. */
    public static String idToURL( String topic )
    {
        // Topic "intro" gives the help folder's URL followed by "intro.html".
        return HelpManager.class.getResource( "/candle/fw/resources/help/" ) + topic + ".html";
    }

    /** The help text of the attribute from the help content, or null when there is none. */
    public static String attributeHelpString( String helpIndex, String attribute )
    {
        // Always null.
        return null;
    }

    /** The help text of the attribute group from the help content, or null when there is none. */
    public static String groupHelpString( String helpIndex, String attribute )
    {
        // Always null.
        return null;
    }
}

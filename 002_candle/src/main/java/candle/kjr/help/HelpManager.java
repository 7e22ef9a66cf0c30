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
        Toolkit.getDefaultToolkit().beep();
    }
}

package candle.kjr.swing;

import javax.swing.JLabel;

/** A label that shows each line of its text (lines end with '\n') on a line of its own. */
public class MultiLabel extends JLabel
{
    public MultiLabel( String text )
    {
        // & is escaped first so the entities added after it are not escaped again; text without
        // '\n' is shown as it is.
        super( text.indexOf( '\n' ) < 0 ? text
                : "<html><center>" + text.replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( "\n", "<br>" ) + "</center></html>" );
    }
}

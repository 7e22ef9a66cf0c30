package candle.fw.pres;

import java.util.EventObject;

/** An edit command (OK, Cancel, Help, Close) given to a dialog. */
public class EditEvent extends EventObject
{
    public EditEvent( Object source )
    {
        // DialogAdapter passes itself as the source of the button pressed.
        super( source );
    }
}

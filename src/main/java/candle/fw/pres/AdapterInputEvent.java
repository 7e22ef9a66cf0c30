package candle.fw.pres;

import java.awt.event.InputEvent;
import java.util.EventObject;

/** The user's input (mouse or keys) on an adapter's component. */
public class AdapterInputEvent extends EventObject
{
    /**
     * The AWT event as it arrived; the event source is the adapter.
     */
    private final InputEvent event;

    public AdapterInputEvent( PresentationAdapter adapter, InputEvent event )
    {
        super( adapter );
        this.event = event;
    }

    public InputEvent getEvent()
    {
        return event;
    }
}

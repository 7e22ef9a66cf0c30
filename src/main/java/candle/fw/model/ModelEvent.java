package candle.fw.model;

import java.util.EventObject;

/** A model chosen in a view (selected or opened); the source is the view. */
public class ModelEvent extends EventObject
{
    private final Object model;

    /**
     * EventObject throws IllegalArgumentException for a null source; the model may be null.
     */
    public ModelEvent( Object source, Object model )
    {
        super( source );
        this.model = model;
    }

    public Object getModel()
    {
        return model;
    }
}

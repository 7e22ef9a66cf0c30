package candle.fw.model;

/** A change of a model's property: the model is the source, "-15030" names the property. */
public class PBasedEvent extends PropertySet
{
    private final PBased source;

    public PBasedEvent( PBased source, String propertyName )
    {
        this.source = source;
        // The property name is itself a property of the event.
        putProperty( "-15030", propertyName );
    }

    public PBased getSource()
    {
        return source;
    }
}

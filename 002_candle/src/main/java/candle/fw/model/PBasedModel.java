package candle.fw.model;

/**
 * A model object of the client (a view, a workspace, an adapter type ...): an id and a type, and
 * the object's properties.
 */
public class PBasedModel extends PropertySet
{
    private final String id;
    private final String type;

    public PBasedModel( String id, String type )
    {
        this.id = id;
        this.type = type;
    }

    public String getId()
    {
        return id;
    }

    public String getType()
    {
        return type;
    }
}

package candle.fw.pres;

import candle.fw.model.PBasedModel;

/**
 * A type of view: its model names the view's class ("-4000"), which is made with the view's model.
 * A view model's type is the id of its adapter type.
 */
public class AdapterType
{
    /**
     * The model that describes this type of view.
     */
    private final PBasedModel model;

    public AdapterType( PBasedModel model )
    {
        this.model = model;
    }

    public String getId()
    {
        // Views are registered and looked up by this id (AdapterTypeTable).
        return model.getId();
    }

    /** A new view of this type, for the view's model. */
    public Adapter makeAdapter( PBasedModel view ) throws ReflectiveOperationException
    {
        // The "-4000" class must be an Adapter with a public constructor taking a PBasedModel.
        // Other reflective failures come back as ReflectiveOperationException.
        return (Adapter) Class.forName( (String) model.getProperty( "-4000" ) )
                .getConstructor( PBasedModel.class ).newInstance( view );
    }
}

package candle.fw.model;

/** Makes the objects that definitions describe: a definition names the class ("CLASS") to make, a model by its type. */
public final class ObjectFactory
{
    private ObjectFactory()
    {
    }

    /**
     * A new object of the definition's class, made with its constructor without arguments; a model
     * that names no class is made into an object of its type's class, made with the model.
     */
    public static Object make( PBased definition ) throws ReflectiveOperationException
    {
        // Without CLASS a model's type must name a class with a public constructor taking a
        // PBasedModel; it gets the model itself.
        if ( definition.getProperty( "CLASS" ) == null && definition instanceof PBasedModel )
            return Class.forName( ((PBasedModel) definition).getType() ).getConstructor( PBasedModel.class ).newInstance( definition );
        // A non-model without CLASS ends in Class.forName(null), which throws a
        // NullPointerException.
        return Class.forName( (String) definition.getProperty( "CLASS" ) ).getDeclaredConstructor().newInstance();
    }
}

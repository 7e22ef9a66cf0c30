package candle.fw.model;

/** Makes the objects that definitions describe: a definition names the class ("CLASS") to make. */
public final class ObjectFactory
{
    private ObjectFactory()
    {
    }

    /** A new object of the definition's class, made with its constructor without arguments. */
    public static Object make( PBased definition ) throws ReflectiveOperationException
    {
        return Class.forName( (String) definition.getProperty( "CLASS" ) ).getDeclaredConstructor().newInstance();
    }
}

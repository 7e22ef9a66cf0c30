package candle.fw.model;

/** An object made by name and then initialized from its definition's properties. */
public interface FactoryBased
{
    /**
     * Called after the object is made by name, with its definition's properties.
     */
    Object initialize( MutablePBased properties );
}

package candle.fw.model;

/** A property based object whose properties can be set. */
public interface MutablePBased extends PBased
{
    /** Sets the property; a null value removes it. */
    void putProperty( String name, Object value );
}

package candle.fw.model;

/** A property based object whose properties can be set. */
public interface MutablePBased extends PBased
{
    /** Sets the property; a null value removes it. */
    void putProperty( String name, Object value );

    /** The property as a PropertyElement, or null when it is not set. */
    default PropertyElement getPropertyElement( String name )
    {
        // Each call makes a new element bound to this object and the name.
        return containsProperty( name ) ? new PropertyElement( this, name ) : null;
    }
}

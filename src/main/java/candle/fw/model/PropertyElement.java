package candle.fw.model;

/** One property of a property set: its name, and its value read and written in the set. */
public class PropertyElement
{
    private final MutablePBased set;
    private final String name;

    /**
     * Holds no value of its own. Each read goes to the set, so later changes, and removal (null),
     * show through.
     */
    PropertyElement( MutablePBased set, String name )
    {
        this.set = set;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public Object getValue()
    {
        return set.getProperty( name );
    }

    public void setValue( Object value )
    {
        // In a PropertySet, a null value removes the property.
        set.putProperty( name, value );
    }

    /** Whether the property has the attribute (a bit; 8: its value is a help id). */
    public boolean hasAttribute( int attribute )
    {
        // A set that is not a PropertySet has no attributes, so the answer is always false.
        return set instanceof PropertySet && (((PropertySet) set).getAttributes( name ) & attribute) != 0;
    }

    public void removeAttribute( int attribute )
    {
        if ( set instanceof PropertySet )
            ((PropertySet) set).setAttributes( name, ((PropertySet) set).getAttributes( name ) & ~attribute );
    }
}

package candle.fw.model;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/** A set of named properties, kept in the order they were first set. */
public class PropertySet implements MutablePBased
{
    private final Map properties;
    /**
     * Kept apart from the values, so removing a property does not clear its attribute bits.
     */
    private final Map attributes = new java.util.HashMap();

    public PropertySet()
    {
        properties = new LinkedHashMap();
    }

    /** A set with room for size properties. */
    public PropertySet( int size )
    {
        // Twice the size keeps size entries under HashMap's default 0.75 load factor. For example,
        // 10 gives 20, which HashMap rounds up to 32 buckets. The minimum is 1.
        properties = new LinkedHashMap( Math.max( 1, size * 2 ) );
    }

    /** A set holding the properties of source (the values are shared). */
    public PropertySet( PBased source )
    {
        this();
        for ( Enumeration names = source.propertyNames(); names.hasMoreElements(); )
        {
            String name = (String) names.nextElement();
            putProperty( name, source.getProperty( name ) );
        }
    }

    public Object getProperty( String name )
    {
        return properties.get( name );
    }

    /** The value of the property, or defaultValue when it is not set. */
    public Object getProperty( String name, Object defaultValue )
    {
        Object value = properties.get( name );
        // No property holds null (putProperty removes it), so null here always means the property
        // is not set.
        return value == null ? defaultValue : value;
    }

    public boolean containsProperty( String name )
    {
        return properties.containsKey( name );
    }

    public void putProperty( String name, Object value )
    {
        // Null removes the property, so containsProperty and propertyCount see only non-null
        // values. Putting an existing name again keeps its original position.
        if ( value == null )
            properties.remove( name );
        else
            properties.put( name, value );
    }

    public void removeProperty( String name )
    {
        putProperty( name, null );
    }

    public int propertyCount()
    {
        return properties.size();
    }

    /** The number of properties (as propertyCount). */
    public int size()
    {
        return properties.size();
    }

    public boolean isEmpty()
    {
        return properties.isEmpty();
    }

    /** Each property as a PropertyElement, in order. */
    public Enumeration propertyElements()
    {
        // The names are captured now, but each element reads its value live from the set.
        java.util.List elements = new java.util.ArrayList();
        for ( Object name : properties.keySet() )
            elements.add( new PropertyElement( this, (String) name ) );
        return Collections.enumeration( elements );
    }

    /** The attributes of the property (bits; 8: its value is a help id), 0 when it has none. */
    int getAttributes( String name )
    {
        Integer bits = (Integer) attributes.get( name );
        return bits == null ? 0 : bits.intValue();
    }

    void setAttributes( String name, int bits )
    {
        attributes.put( name, Integer.valueOf( bits ) );
    }

    public Enumeration propertyNames()
    {
        // Enumerates the live key set. Changing the set while enumerating throws
        // ConcurrentModificationException.
        return Collections.enumeration( properties.keySet() );
    }

    public String toString()
    {
        return properties.toString();
    }
}

package candle.fw.model;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/** A set of named properties, kept in the order they were first set. */
public class PropertySet implements MutablePBased
{
    private final Map properties = new LinkedHashMap();

    public Object getProperty( String name )
    {
        return properties.get( name );
    }

    /** The value of the property, or defaultValue when it is not set. */
    public Object getProperty( String name, Object defaultValue )
    {
        Object value = properties.get( name );
        return value == null ? defaultValue : value;
    }

    public void putProperty( String name, Object value )
    {
        if ( value == null )
            properties.remove( name );
        else
            properties.put( name, value );
    }

    public int propertyCount()
    {
        return properties.size();
    }

    public Enumeration propertyNames()
    {
        return Collections.enumeration( properties.keySet() );
    }

    public String toString()
    {
        return properties.toString();
    }
}

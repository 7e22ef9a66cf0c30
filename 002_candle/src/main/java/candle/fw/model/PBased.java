package candle.fw.model;

import java.util.Enumeration;

/** An object made of named properties ("property based"). */
public interface PBased
{
    /** The value of the property, or null. */
    Object getProperty( String name );

    /** The value of the property, or defaultValue when it is not set. */
    default Object getProperty( String name, Object defaultValue )
    {
        Object value = getProperty( name );
        return value == null ? defaultValue : value;
    }

    default boolean containsProperty( String name )
    {
        return getProperty( name ) != null;
    }

    int propertyCount();

    Enumeration propertyNames();
}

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
        // A property that is absent or null both yield defaultValue.
        Object value = getProperty( name );
        return value == null ? defaultValue : value;
    }

    default boolean containsProperty( String name )
    {
        // Presence means a non-null value, so a property holding null counts as absent.
        return getProperty( name ) != null;
    }

    /** The properties (by their names' text), as a set of their own. */
    default PropertySet getProperties()
    {
        PropertySet properties = new PropertySet();
        for ( Enumeration names = propertyNames(); names.hasMoreElements(); )
        {
            // Names that are not text are stored under their text, e.g. a name 7 becomes "7".
            String name = String.valueOf( names.nextElement() );
            properties.putProperty( name, getProperty( name ) );
        }
        return properties;
    }

    int propertyCount();

    Enumeration propertyNames();
}

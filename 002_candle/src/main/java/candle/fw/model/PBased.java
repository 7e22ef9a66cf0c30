package candle.fw.model;

import java.util.Enumeration;

/** An object made of named properties ("property based"). */
public interface PBased
{
    /** The value of the property, or null. */
    Object getProperty( String name );

    /** The value of the property, or defaultValue when it is not set. */
    Object getProperty( String name, Object defaultValue );

    boolean containsProperty( String name );

    int propertyCount();

    Enumeration propertyNames();
}

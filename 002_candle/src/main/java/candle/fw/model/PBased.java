package candle.fw.model;

import java.util.Enumeration;

/** An object made of named properties ("property based"). */
public interface PBased
{
    /** The value of the property, or null. */
    Object getProperty( String name );

    int propertyCount();

    Enumeration propertyNames();
}

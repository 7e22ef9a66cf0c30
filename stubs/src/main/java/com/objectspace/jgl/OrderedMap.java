// Stand-in for ObjectSpace JGL (not served by any registry): the OrderedMap members the client uses.
package com.objectspace.jgl;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.TreeMap;

/**
 * A map with one value per key, kept in key order. Like JGL's default ordering, keys are ordered by
 * their hash codes, which for Integer keys is their numeric order.
 */
public class OrderedMap
{
    private final TreeMap map = new TreeMap( Comparator.comparingInt( Object::hashCode ) );

    /** Sets the value of key and answers the value it replaces, or null. */
    public Object put( Object key, Object value )
    {
        return map.put( key, value );
    }

    public Object get( Object key )
    {
        return map.get( key );
    }

    /** The values, in key order. */
    public Enumeration elements()
    {
        return Collections.enumeration( map.values() );
    }
}

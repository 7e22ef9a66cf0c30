// Stand-in for ObjectSpace JGL (not served by any registry): the HashMap members the client uses.
package com.objectspace.jgl;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

/** A map of keys to values. */
public class HashMap
{
    /**
     * Enumerates in insertion order; JGL's HashMap follows its hash table.
     */
    private final LinkedHashMap map = new LinkedHashMap();

    /** Adds key with value unless key is already present; answers the value already held, or null. */
    public Object add( Object key, Object value )
    {
        return map.putIfAbsent( key, value );
    }

    public Object put( Object key, Object value )
    {
        return map.put( key, value );
    }

    public Object get( Object key )
    {
        return map.get( key );
    }

    public Object remove( Object key )
    {
        return map.remove( key );
    }

    public int size()
    {
        return map.size();
    }

    /** The values. */
    public Enumeration elements()
    {
        return Collections.enumeration( map.values() );
    }

    public Enumeration keys()
    {
        return Collections.enumeration( map.keySet() );
    }
}

// Stand-in for the topology viewer component (com.ibm.ps.*, the maker's own, not to be had): a small
// replacement with the members the client uses; see TvViewer for what it shows.
package com.ibm.ps.reuse.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Named values, kept in the order they were first set. */
public class RuDataMap
{
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean containsKey( String key )
    {
        return values.containsKey( key );
    }

    public Object get( String key )
    {
        return values.get( key );
    }

    public Object getObject( String key )
    {
        return values.get( key );
    }

    /** The value as text, or null. */
    public String getString( String key )
    {
        Object value = values.get( key );
        return value == null ? null : value.toString();
    }

    public void put( String key, Object value )
    {
        values.put( key, value );
    }

    public Set<String> keySet()
    {
        return values.keySet();
    }
}

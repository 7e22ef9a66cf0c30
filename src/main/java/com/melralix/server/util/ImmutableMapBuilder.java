/*
 * Collects key-value pairs in a private HashMap and returns a read-only view of it from build.
 * After build, put throws IllegalStateException; build can be called again and returns another
 * view of the same map.
 */
package com.melralix.server.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImmutableMapBuilder {

    private final HashMap map;
    private boolean built;

    public ImmutableMapBuilder()
    {
        built = false;
        map = new HashMap();
    }

    public ImmutableMapBuilder put(Object key, Object value)
    {
        ensureMutable();
        map.put(key, value);
        return this;
    }

    public Map build()
    {
        built = true;
        // The view wraps the map without copying it, and it stays unchanged only because put is
        // blocked after build.
        return Collections.unmodifiableMap(map);
    }

    private void ensureMutable()
    {
        if(built)
            throw new IllegalStateException(decodeString(""));
        else
            return;
    }

    // XOR-decodes an obfuscated literal with a five-value repeating key
    private static String decodeString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            ac[j] ^= j % 5 == 0 ? 73 : j % 5 == 1 ? 52 : j % 5 == 2 ? 63 : j % 5 == 3 ? 123 : 32;

        return new String(ac);
    }
}

/*
 * Collects key-value pairs in a HashMap and hands out a read-only view of them; once build has
 * been called, further put calls throw IllegalStateException.
 */
package com.melralix.server.support;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ImmutableMapBuilder
{

    public ImmutableMapBuilder()
    {
        built = false;
        map = new HashMap();
    }

    public ImmutableMapBuilder put(Object key, Object value)
    {
        checkNotBuilt();
        // A repeated key replaces the earlier value, and HashMap accepts null keys and values.
        map.put(key, value);
        return this;
    }

    public Map build()
    {
        built = true;
        // The view wraps the builder's own map, not a copy. Repeated build calls return views of
        // the same map.
        return Collections.unmodifiableMap(map);
    }

    private void checkNotBuilt()
    {
        if(built)
        {
            throw new IllegalStateException(decodeString(""));
        } else
        {
            return;
        }
    }

    private static String decodeString(String string){char string_2_[] = string.toCharArray();
	for (int i = 0,n = string_2_.length;i < n;i++){
	string_2_[i] = (char) (string_2_[i] ^ (
			(i%5 ==0) ? 0x47 : 
			(i%5 ==1) ? 0x6B : 
			(i%5 ==2) ? 0x2F : 
			(i%5 ==3) ? 0x22 : 
			0x33));}
	return new String(string_2_);}
    private final HashMap map;

    private boolean built;
}

/*
 * Collects values in a private HashSet and returns a read-only view of it from build. After build,
 * add throws IllegalStateException; duplicate adds keep one copy, as in any HashSet.
 */
package com.melralix.server.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ImmutableSetBuilder {

    private final HashSet set;
    private boolean built;

    public ImmutableSetBuilder()
    {
        built = false;
        set = new HashSet();
    }

    public ImmutableSetBuilder add(Object value)
    {
        ensureMutable();
        set.add(value);
        return this;
    }

    public Set build()
    {
        built = true;
        // The view wraps the set without copying it, and it stays unchanged only because add is
        // blocked after build.
        return Collections.unmodifiableSet(set);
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
            ac[j] ^= j % 5 == 0 ? 13 : j % 5 == 1 ? 14 : j % 5 == 2 ? 80 : j % 5 == 3 ? 33 : 53;

        return new String(ac);
    }
}

/*
 * Matcher for a class that was found: it accepts any class assignable to that class, meaning the
 * class itself, its subclasses or its implementations, and it reports itself as loaded.
 */
package com.melralix.server.util;

class LoadedClassMatcher extends ClassMatcher {

    private final Class loadedClass;

    public LoadedClassMatcher(Class pClass)
    {
        // The null tag only selects ClassMatcher's package-private constructor.
        super(null);
        Checks.checkNotNull(pClass, decodeString(""));
        loadedClass = pClass;
    }

    public boolean isLoaded()
    {
        return true;
    }

    public String toString()
    {
        return decodeString("") + loadedClass + "";
    }

    public boolean accepts(Class pClass)
    {
        // isAssignableFrom throws NullPointerException for a null argument.
        return loadedClass.isAssignableFrom(pClass);
    }

    // XOR-decodes an obfuscated literal with a five-value repeating key
    private static String decodeString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            ac[j] ^= j % 5 == 0 ? 115 : j % 5 == 1 ? 56 : j % 5 == 2 ? 3 : j % 5 == 3 ? 121 : 5;

        return new String(ac);
    }
}

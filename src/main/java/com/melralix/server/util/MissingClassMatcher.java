/*
 * Matcher for a class name that could not be loaded: it keeps the name for toString, reports
 * itself as not loaded and accepts no class.
 */
package com.melralix.server.util;

class MissingClassMatcher extends ClassMatcher {

    private String className;

    public MissingClassMatcher(String pClassName)
    {
        super(null);
        Checks.checkNotNull(pClassName, decodeString(""));
        className = pClassName;
    }

    public boolean isLoaded()
    {
        return false;
    }

    public String toString()
    {
        return decodeString("") + className + "";
    }

    public boolean accepts(Class class1)
    {
        // No class can be assignable to a class that wasn't loaded, so every query returns false,
        // including a null argument.
        return false;
    }

    // XOR-decodes an obfuscated literal with a five-value repeating key
    private static String decodeString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            ac[j] ^= j % 5 == 0 ? 117 : j % 5 == 1 ? 125 : j % 5 == 2 ? 125 : j % 5 == 3 ? 61 : 37;

        return new String(ac);
    }
}

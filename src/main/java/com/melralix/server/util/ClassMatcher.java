/*
 * Tests classes against a class named by a string, without failing when that class can't be
 * loaded. matcherFor tries to load the name; on success it returns a LoadedClassMatcher, otherwise
 * a MissingClassMatcher that accepts nothing. The one-argument form uses the loader of a base
 * class that it loads on first use and caches in a static field.
 */
package com.melralix.server.util;

public abstract class ClassMatcher {

    private ClassMatcher()
    {
        ;
    }

    public static ClassMatcher matcherFor(String pClassName, ClassLoader pLoader)
    {
        Checks.checkNotNull(pClassName, decodeString(""));
        try
        {
            // Passing false skips static initialization of the named class, so the lookup only
            // probes whether the class is present.
            Class clazz = Class.forName(pClassName, false, pLoader);
            return new LoadedClassMatcher(clazz);
        }
        catch(ClassNotFoundException e)
        {
            // A missing class is not an error here; callers tell the two cases apart through
            // isLoaded.
            return new MissingClassMatcher(pClassName);
        }
    }

    public static ClassMatcher matcherFor(String pClassName)
    {
        // The first call loads baseClass and stores it; later calls reuse the stored class.
        return matcherFor(pClassName, (baseClass != null ? baseClass : (baseClass = loadClass(decodeString(""))))
    .getClassLoader());
    }

    public abstract boolean isLoaded();

    public abstract boolean accepts(Class class1);

    static Class loadClass(String pName)
    {
        Class class1;
        try
        {
            class1 = Class.forName(pName);
        }
catch(ClassNotFoundException e)
        {
            // Wraps the checked ClassNotFoundException in an unchecked error and keeps it as the
            // cause.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
        }
        return class1;
    }

    static Class baseClass;

    /**
     * Subclasses in the package call this with null, because the no-argument constructor is
     * private.
     */
    ClassMatcher(ConstructorTagOne constructortagone)
    {
        this();
    }

    // XOR-decodes an obfuscated literal with a five-value repeating key
    private static String decodeString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            ac[j] ^= j % 5 == 0 ? 96 : j % 5 == 1 ? 36 : j % 5 == 2 ? 69 : j % 5 == 3 ? 115 : 118;

        return new String(ac);
    }

}

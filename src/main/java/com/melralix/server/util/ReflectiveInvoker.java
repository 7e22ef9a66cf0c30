/*
 * Looks up one no-argument method on a class by name, makes it accessible, and does this once when
 * the class loads; invoke then calls that method on a given object. The target class is loaded
 * through ReflectionHelper and cached in ReflectionHelper.cachedClass. A reflection failure during
 * a call becomes an IllegalArgumentException that includes the object.
 */
package com.melralix.server.util;

class ReflectiveInvoker {

    private static ReflectiveInvoker INSTANCE;
    private final com.melralix.server.util.reflect.MethodWrapper invoker;

    public ReflectiveInvoker()
    {
        // This runs inside the static initializer, so any exception thrown here stops the class
        // from initializing.
        invoker = (new com.melralix.server.util.reflect.Reflector()).invokeMethod(ReflectionHelper.cachedClass != null ? ReflectionHelper.cachedClass : (ReflectionHelper.cachedClass = ReflectionHelper.loadClass(decodeString(""))), decodeString(""), new Object[0]).setAccessible(true);
    }

    public Object invoke(Object pObject)
    {
        try
        {
            // The empty array is the argument list, which matches the no-argument lookup.
            return invoker.invoke(pObject, new Object[0]);
        }
        catch(com.melralix.server.util.reflect.ReflectionException e)
        {
            throw ExceptionFactory.newIllegalArgument(decodeString("") + pObject, e);
        }
    }

    static ReflectiveInvoker getInstance()
    {
        return INSTANCE;
    }

    // XOR-decodes an obfuscated literal with a five-value repeating key
    private static String decodeString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            ac[j] ^= j % 5 == 0 ? 108 : j % 5 == 1 ? 91 : j % 5 == 2 ? 66 : j % 5 == 3 ? 24 : 105;

        return new String(ac);
    }

    static 
    {
        // The instance is created here, so getInstance only returns it and does no setup on first
        // use.
        INSTANCE = new ReflectiveInvoker();
    }
}

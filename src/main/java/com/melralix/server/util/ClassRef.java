package com.melralix.server.util;

/**
 * A reference to a class that may or may not be available.
 */
public abstract class ClassRef
{
    static Class cachedClass;

    ClassRef() { }

    /**
     * Returns a reference to the named class, looked up without initializing
     * it through the given <tt>classLoader</tt>. If no class is found with the
     * given name, the returned reference reports {@link #isLoaded} as
     * <tt>false</tt>.
     */
    public static ClassRef of(String name, ClassLoader classLoader)
    {
        Preconditions.requireNonNull(name, decrypt(""));
        try {
            final Class clazz = Class.forName(name, false, classLoader);
            return new LoadedClassRef(clazz);
        } catch (ClassNotFoundException e) {
            return new UnloadedClassRef(name);
        }
    }

    /**
     * Returns a reference to the named class, looked up through the class
     * loader that loaded this class.
     */
    public static ClassRef of(String name)
    {
        return of(name, (cachedClass == null ? (cachedClass = loadClass(decrypt(""))) : cachedClass).getClassLoader());
    }

    public abstract boolean isLoaded();

    public abstract boolean isAssignableFrom(Class cls);

    static Class loadClass(String name)
    {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            final NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(e);
            throw error;
        }
    }

    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 64;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}

/*
 * ClassRef variant for a class that Class.forName found. It always reports itself loaded and
 * answers assignability by delegating to the held Class, so isAssignableFrom(x) is true when x is
 * the same class, a subclass or an implementer.
 */
package com.melralix.server.util;

/**
 * A reference to a loaded class.
 */
class LoadedClassRef extends ClassRef
{
    public LoadedClassRef(Class cls) {
        // A null class fails here with NullPointerException, so clazz is never null afterwards.
        Preconditions.requireNonNull(cls, decrypt(""));
        clazz = cls;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public String toString() {
        return decrypt("") + clazz + "";
    }

    @Override
    public boolean isAssignableFrom(Class cls) {
        return clazz.isAssignableFrom(cls);
    }

    private final Class clazz;

    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 95;
                    break;
                case 2:
                    key = 26;
                    break;
                case 3:
                    key = 23;
                    break;
                default:
                    key = 92;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}

/*
 * ClassRef variant for a name Class.forName could not find. It keeps only the name, always reports
 * itself not loaded, and isAssignableFrom returns false for every argument, including null.
 */
package com.melralix.server.util;

/**
 * A reference to a class that was not found.
 */
class UnloadedClassRef extends ClassRef
{
    public UnloadedClassRef(String name) {
        // A null name fails fast with NullPointerException, so toString always has a name to show.
        Preconditions.requireNonNull(name, decrypt(""));
        className = name;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public String toString() {
        return decrypt("") + className + "";
    }

    @Override
    public boolean isAssignableFrom(Class cls) {
        return false;
    }

    /**
     * Assigned only by the constructor.
     */
    private String className;

    private static String decrypt(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0, len = chars.length; i < len; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 28;
                    break;
                case 2:
                    key = 3;
                    break;
                case 3:
                    key = 108;
                    break;
                default:
                    key = 83;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}

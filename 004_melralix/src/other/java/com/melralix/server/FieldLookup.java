/*
 * Looks up a reflective Field once and caches it in static state. The first getField call loads
 * targetClass if it is not set, tries one declared field name and then a second one, and swallows
 * any Exception, which leaves field null. Later calls return the cached result without trying
 * again.
 */
package com.melralix.server;

import java.lang.reflect.Field;

public class FieldLookup {
    
    private static Field field = null;
    private static boolean initialized = false;
    
    public static Field getField() {
        if (!initialized) {
            // Set before the lookup, so a failed first attempt is never retried. loadClass throws
            // an Error, which the catch below does not take.
            initialized = true;
            try {
                Class toUse = targetClass == null ? (targetClass = loadClass(xorDecode("")))
                  : targetClass;
                try {
                    field = toUse.getDeclaredField(xorDecode(""));
                } catch (NoSuchFieldException e0) {
                    field = toUse.getDeclaredField(xorDecode(""));
                }
            } catch (Exception e) {
            }
        }
        return field;
    }
    
    static Class targetClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            // Wraps ClassNotFoundException, keeping it as the cause, so callers need not declare a
            // checked exception.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    // Decodes an obfuscated string literal.
    private static String xorDecode(String str) {
        char[] arr = str.toCharArray();
        int len = arr.length;
        for(int i = 0; i < len; i++) {
            arr[i] = (char)(arr[i] ^ "\u007f\u0026\u0023\u005e\u0044"
              .charAt(i % 5));
        }
        return new String(arr);
    }
}

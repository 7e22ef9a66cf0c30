package com.melralix.server.dom.proxy;

import com.melralix.server.util.ExceptionFactory;

import java.lang.reflect.Method;

/**
 * Method constants needed by the {@link ProxyHandler} to detect the
 * equals, hashCode and toString calls and implement them itself.
 */
class ProxyMethods {
    /** The method a proxy answers as equals */
    public static final Method equalsMethod =
        findMethod(
            decode(""),
            new Class[] { Object.class });
    /** The method a proxy answers as hashCode */
    public static final Method hashCodeMethod = findMethod(decode(""), null);
    /** The method a proxy answers as toString */
    public static final Method toStringMethod = findMethod(decode(""), null);

    private static Method findMethod(String methodName, Class[] parameterTypes) {
        try {
            return (declaringClass == null ? (declaringClass = loadClass(decode(""))) : declaringClass)
                    .getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw ExceptionFactory.newIllegalArgument(e);
        }
    }

    static Class declaringClass;

    static Class loadClass(String theClass) {
        try {
            return Class.forName(theClass);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    // XOR-decodes an obfuscated string constant
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 100;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 9;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}

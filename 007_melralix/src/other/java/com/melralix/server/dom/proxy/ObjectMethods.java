package com.melralix.server.dom.proxy;

import com.melralix.server.util.ExceptionWrapper;

import java.lang.reflect.Method;

class ObjectMethods {
    static Class ownerClass;

    static {
        Method method = lookupMethod(decrypt(""), new Class[] { Object.class });
        equalsMethod = method;
        method = lookupMethod(decrypt(""), null);
        hashCodeMethod = method;
        method = lookupMethod(decrypt(""), null);
        toStringMethod = method;
    }

    public static final Method equalsMethod;
    public static final Method hashCodeMethod;
    public static final Method toStringMethod;

    private static Method lookupMethod(String name, Class params[]) {
        try {
            if (ownerClass == null) {
                ownerClass = loadClass(decrypt(""));
            }
            return ownerClass.getDeclaredMethod(name, params);
        } catch (NoSuchMethodException ex) {
            throw ExceptionWrapper.wrap(ex);
        }
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw (Error) (new NoClassDefFoundError()).initCause(ex);
        }
    }

    /** Decodes an encoded string constant. */
    private static String decrypt(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 2;
                    break;
                case 1:
                    key = 59;
                    break;
                case 2:
                    key = 21;
                    break;
                case 3:
                    key = 59;
                    break;
                default:
                    key = 96;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}

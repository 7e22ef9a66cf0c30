/*
 * Wraps one target Class and answers the questions ValueConverter asks while choosing a
 * conversion: assignability, primitiveness, whether it is an array, and whether it matches a given
 * kind. Each kind test compares identity with a primitive TYPE constant and with a class held in a
 * static field. That class is loaded by name through loadClass the first time it is needed and
 * reused afterwards.
 */
package com.melralix.server.applet2.js.convert;

import com.melralix.server.util.Preconditions;

import java.lang.reflect.Array;

class TypeInfo {
    /**
     * Null until isString first runs; the other static class fields below follow the same
     * load-on-first-use pattern in their own kind tests.
     */
    static Class stringType;

    static Class byteType;

    static Class shortType;

    static Class intType;

    static Class longType;

    static Class floatType;

    static Class doubleType;

    static Class booleanType;

    static Class charType;

    private final Class type;

    TypeInfo(Class type) {
        Preconditions.requireNonNull(type, decode(""));
        this.type = type;
    }

    public boolean accepts(Class type) {
        // Uses isAssignableFrom, which never relates a primitive to its wrapper, so for an int
        // target accepts(Integer.class) is false and values must go through the explicit
        // conversions instead.
        return this.type.isAssignableFrom(type);
    }

    public boolean isNonPrimitive() {
        return !this.type.isPrimitive();
    }

    public boolean isString() {
        // An identity check against the cached class alone, with no primitive counterpart, unlike
        // the other kind tests.
        if (this.type == (stringType == null
                ? (stringType = loadClass(decode("")))
                : stringType))
            return true;
        return false;
    }

    public boolean isByte() {
        // Matches either the primitive byte type or the cached byteType class; the short through
        // char tests below work the same way with their own pair.
        if (this.type == Byte.TYPE ||
            this.type == (byteType == null
                ? (byteType = loadClass(decode("")))
                : byteType))
            return true;
        return false;
    }

    public boolean isShort() {
        if (this.type == Short.TYPE ||
            this.type == (shortType == null
                ? (shortType = loadClass(decode("")))
                : shortType))
            return true;
        return false;
    }

    public boolean isInt() {
        if (this.type == Integer.TYPE ||
            this.type == (intType == null
                ? (intType = loadClass(decode("")))
                : intType))
            return true;
        return false;
    }

    public boolean isLong() {
        if (this.type == Long.TYPE ||
            this.type == (longType == null
                ? (longType = loadClass(decode("")))
                : longType))
            return true;
        return false;
    }

    public boolean isFloat() {
        if (this.type == Float.TYPE ||
            this.type == (floatType == null
                ? (floatType = loadClass(decode("")))
                : floatType))
            return true;
        return false;
    }

    public boolean isDouble() {
        if (this.type == Double.TYPE ||
            this.type == (doubleType == null
                ? (doubleType = loadClass(decode("")))
                : doubleType))
            return true;
        return false;
    }

    public boolean isBoolean() {
        if (this.type == Boolean.TYPE ||
            this.type == (booleanType == null
                ? (booleanType = loadClass(decode("")))
                : booleanType))
            return true;
        return false;
    }

    public boolean isChar() {
        if (this.type == Character.TYPE ||
            this.type == (charType == null
                ? (charType = loadClass(decode("")))
                : charType))
            return true;
        return false;
    }

    public boolean isArray() { return this.type.isArray(); }

    /**
     * Only valid for array types: getComponentType returns null otherwise and Array.newInstance
     * then throws NullPointerException, and a negative length throws NegativeArraySizeException.
     */
    public Object newArray(int length) {
        return Array.newInstance(this.type.getComponentType(), length);
    }

    /**
     * Supplies the target type's description used in ValueConverter's error messages.
     */
    public String toString() { return this.type.toString(); }

    /**
     * Turns ClassNotFoundException into an unchecked NoClassDefFoundError carrying the original
     * exception as its cause, so the lazy loads written inside expressions need no try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError)(new NoClassDefFoundError())
                .initCause(ex);
        }
    }

    // Reverses the XOR mask applied to string literals.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 125;
                    break;
                case 1:
                    key = 36;
                    break;
                case 2:
                    key = 69;
                    break;
                case 3:
                    key = 35;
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

/*
 * Turns Java values into Variant objects for the script side, using a Scope to wrap anything that
 * has no direct Variant form. convertTyped picks the form from the value and its declared Java
 * type. toVariants applies it to a whole array with objectType as the declared type, while
 * toVariant always wraps. The declared-type test relies on eight class fields that are loaded by
 * name on first use and cached statically.
 */
package com.melralix.server.applet2.js.convert;

import com.melralix.server.applet2.js.Scope;
import com.melralix.server.applet2.js.Variant;
import com.melralix.server.applet2.js.bridge2.VariantConvertible;
import com.melralix.server.util.Preconditions;

public class VariantConverter {
    static Class objectType;

    static Class byteType;

    static Class shortType;

    static Class intType;

    static Class longType;

    static Class floatType;

    static Class doubleType;

    static Class booleanType;

    static Class charType;

    /**
     * Used only through wrap, which produces the object Variant for values without a direct
     * mapping.
     */
    private final Scope scope;

    public VariantConverter(Scope scope) {
        Preconditions.requireNonNull(scope, decode(""));
        this.scope = scope;
    }

    public Variant convertTyped(Class type, Object value) {
        if (value == null)
            return Variant.nullValue();
        // Strings map directly whatever the declared type is.
        if (value instanceof String)
            return Variant.ofString((String)value);
        // When the declared type is one of the eight classes in isBoxedType, Boolean, Character
        // and Number values skip the direct forms; they are checked for VariantConvertible and
        // otherwise wrapped.
        if (!isBoxedType(type)) {
            if (value instanceof Boolean)
                return Variant.ofBoolean(((Boolean)value).booleanValue());
            if (value instanceof Character)
                return Variant.ofChar(((Character)value).charValue());
            // Every Number widens to double, so a Long above 2 to the 53rd can lose precision:
            // 9007199254740993 becomes 9007199254740992.
            if (value instanceof Number)
                return Variant.ofNumber(((Number)value).doubleValue());
        }
        if (value instanceof VariantConvertible)
            return ((VariantConvertible)value).toVariant();
        return Variant.ofObject(this.scope.wrap(value));
    }

    public Variant toVariant(Object value) {
        // Unlike convertTyped, strings and numbers are wrapped here too.
        return Variant.ofObject(this.scope.wrap(value));
    }

    public Object[] toVariants(Object[] values) {
        // A null array yields an empty array rather than null.
        if (values == null)
            return new Object[0];
        // Holds Variant instances even though the element type is Object.
        Object[] result = new Object[values.length];
        for (int i = 0;
            i < result.length; i++) {
            result[i] = convertTyped(
                (objectType == null) ? (objectType =
                loadClass(decode(""))) : objectType, values[i]);
            if (ValueConverter.skipFlag)
                break;
        }
        return result;
    }

    private static boolean isBoxedType(Class type) {
        // Identity comparisons against eight lazily loaded classes; a failed load propagates from
        // loadClass as NoClassDefFoundError.
        if (type == (byteType == null
                ? (byteType = loadClass(decode("")))
                : byteType) ||
            type == (shortType == null
                ? (shortType = loadClass(decode("")))
                : shortType) ||
            type == (intType == null
                ? (intType = loadClass(decode("")))
                : intType) ||
            type == (longType == null
                ? (longType = loadClass(decode("")))
                : longType) ||
            type == (floatType == null
                ? (floatType = loadClass(decode("")))
                : floatType) ||
            type == (doubleType == null
                ? (doubleType = loadClass(decode("")))
                : doubleType) ||
            type == (booleanType == null
                ? (booleanType =
                    loadClass(decode("")))
                : booleanType) ||
            type == (charType == null
                ? (charType = loadClass(decode("")))
                : charType))
            return true;
        return false;
    }

    /**
     * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError with the original as its
     * cause, so the expression-level lazy loads above need no try block.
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
                    key = 40;
                    break;
                case 1:
                    key = 35;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 119;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}

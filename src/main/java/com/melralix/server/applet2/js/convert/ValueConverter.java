/*
 * Converts one script-side value to the Java target type held in its TypeInfo. convert dispatches
 * on the value's runtime class, and null, Integer or Double, Boolean, String, ForeignObject and
 * ScriptableObject each have their own routine. Null and booleans are reduced to numbers for
 * numeric targets. Anything no routine can map becomes an IllegalArgumentException built by
 * conversionError.
 */
package com.melralix.server.applet2.js.convert;

import com.melralix.server.applet2.js.ScriptableObject;
import com.melralix.server.applet2.js.foreign.ForeignObject;

import java.lang.reflect.Array;

public class ValueConverter {
    private static final Integer ZERO = new Integer(0);

    private static final Integer ONE = new Integer(1);

    static Class foreignType;

    public static boolean skipFlag;

    private final TypeInfo typeInfo;

    public ValueConverter(Class targetType) {
        this.typeInfo = new TypeInfo(targetType);
    }

    public Object convert(Object jsValue) {
        if (jsValue == null)
            return convertNull();
        // Shortcut for the four basic value classes when the target already accepts them
        // unchanged, such as a Double passed to a Number or Object target; primitive targets never
        // take this path.
        if (this.typeInfo.accepts(jsValue.getClass()) && (jsValue instanceof Integer ||
            jsValue instanceof Double ||
            jsValue instanceof Boolean ||
            jsValue instanceof String))
            return jsValue;
        if (jsValue instanceof Integer || jsValue instanceof Double)
            return convertNumber((Number)jsValue);
        if (jsValue instanceof Boolean)
            return convertBoolean((Boolean)jsValue);
        if (jsValue instanceof String)
            return convertString((String)jsValue);
        // Tested before ScriptableObject, so a value that is both is handled as foreign.
        if (jsValue instanceof ForeignObject)
            return convertForeign((ForeignObject)jsValue);
        if (jsValue instanceof ScriptableObject)
            return convertScriptable((ScriptableObject)jsValue);
        throw conversionError(jsValue);
    }

    private Object convertNull() {
        // A primitive target cannot hold null, so it receives zero run through convertNumber: int
        // gives 0, boolean gives FALSE, char gives the zero character.
        if (this.typeInfo.isNonPrimitive())
            return null;
        return convertNumber(ZERO);
    }

    private Object convertNumber(Number jsValue) {
        // The string check comes first; the rest narrow with Java casts, so 300 converted to byte
        // gives 44 (300 minus 256) and 3.9 converted to int gives 3.
        if (this.typeInfo.isString())
            return jsValue.toString();
        if (this.typeInfo.isByte())
            return new Byte(jsValue.byteValue());
        if (this.typeInfo.isShort())
            return new Short(jsValue.shortValue());
        if (this.typeInfo.isInt())
            return new Integer(jsValue.intValue());
        if (this.typeInfo.isLong())
            return new Long(jsValue.longValue());
        if (this.typeInfo.isFloat())
            return new Float(jsValue.floatValue());
        if (this.typeInfo.isDouble())
            return new Double(jsValue.doubleValue());
        // Uses the integer code, so 65 becomes 'A'.
        if (this.typeInfo.isChar())
            return new Character((char)jsValue.intValue());
        if (this.typeInfo.isBoolean())
            return toBoolean(jsValue);
        throw conversionError(jsValue);
    }

    private Boolean toBoolean(Number jsValue) {
        double value = jsValue.doubleValue();
        // Zero, negative zero and NaN give FALSE; any other value, including infinity, gives TRUE.
        return Boolean.valueOf(!(Double.isNaN(value) || value == 0.0D));
    }

    private Object convertBoolean(Boolean jsValue) {
        if (this.typeInfo.isBoolean())
            return jsValue;
        if (this.typeInfo.isString())
            return jsValue.toString();
        // Other targets see true as 1 and false as 0, so true converted to double gives 1.0.
        return convertNumber(jsValue.booleanValue() ? ONE : ZERO);
    }

    /**
     * The numeric parses throw NumberFormatException for text such as "abc", or "1.5" with an
     * integer target.
     */
    private Object convertString(String jsValue) {
        if (this.typeInfo.isByte())
            return Byte.valueOf(jsValue);
        if (this.typeInfo.isShort())
            return Short.valueOf(jsValue);
        if (this.typeInfo.isInt())
            return Integer.valueOf(jsValue);
        if (this.typeInfo.isLong())
            return Long.valueOf(jsValue);
        if (this.typeInfo.isFloat())
            return Float.valueOf(jsValue);
        if (this.typeInfo.isDouble())
            return Double.valueOf(jsValue);
        if (this.typeInfo.isChar())
            return parseChar(jsValue);
        if (this.typeInfo.isBoolean())
            return parseBoolean(jsValue);
        throw conversionError(jsValue);
    }

    private Character parseChar(String jsValue) {
        // Short.decode accepts decimal, hex and octal forms, so "65" and "0x41" both give 'A';
        // "-1" gives the character 0xFFFF, and values beyond 32767 throw NumberFormatException.
        return new Character((char)Short.decode(jsValue).shortValue());
    }

    private Boolean parseBoolean(String jsValue) {
        // Only emptiness matters, so "false" and "0" both give TRUE and only the empty string
        // gives FALSE.
        return Boolean.valueOf(jsValue.length() > 0);
    }

    private Object convertForeign(ForeignObject jsValue) {
        // Checks the target against the cached foreignType class rather than against the value's
        // own class.
        if (this.typeInfo.accepts((foreignType == null)
                ? (foreignType = loadClass(decode("")))
                : foreignType))
            return jsValue;
        if (this.typeInfo.isString())
            return jsValue.toString();
        if (this.typeInfo.isArray())
            return toArray(jsValue);
        throw conversionError(jsValue);
    }

    /**
     * Elements from getSlot are stored as they are, with no per-element conversion; Array.set
     * throws IllegalArgumentException when one does not fit the component type.
     */
    private Object toArray(ForeignObject jsValue) {
        int length = jsValue.getIntValue();
        Object result = this.typeInfo.newArray(length);
        for (int i = 0;
            i < length; i++) {
            Array.set(result, i, jsValue.getSlot(i));
            if (skipFlag)
                break;
        }
        return result;
    }

    private Object convertScriptable(ScriptableObject jsValue) {
        if (this.typeInfo.accepts(jsValue.getType()))
            return jsValue.getValue();
        if (this.typeInfo.isString())
            return jsValue.describe();
        throw conversionError(jsValue);
    }

    /**
     * Returned rather than thrown, so each caller writes throw itself; the message includes the
     * value's class and the target type.
     */
    private IllegalArgumentException conversionError(Object jsValue) {
        String message = decode("") +
            jsValue.getClass() +
            decode("") +
            this.typeInfo;
        return new IllegalArgumentException(message);
    }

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
                    key = 26;
                    break;
                case 1:
                    key = 112;
                    break;
                case 2:
                    key = 10;
                    break;
                case 3:
                    key = 106;
                    break;
                default:
                    key = 81;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}

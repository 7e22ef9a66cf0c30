/*
 * Pairs a converted argument with the one-character type code that CallEncoder appends to a call
 * signature. The constructor is private, so instances come only from the static factories, one per
 * code. The long, float, pointer and user-object factories pass their value to
 * Checks.checkNotNull. ofString accepts null, and ofNull always carries null.
 */
package com.melralix.server.dom.marshal;

import com.melralix.server.dom.managed.ManagedSupportsPointer;
import com.melralix.server.util.Checks;

class MarshalledValue {
    /**
     * The codes are S for string, J for long (booleans and every integral width use it too), F for
     * float, P for pointer, U for user object and N for a null interface value.
     */
    private static final char TYPE_STRING = 'S';
    private static final char TYPE_LONG = 'J';
    private static final char TYPE_FLOAT = 'F';
    private static final char TYPE_POINTER = 'P';
    private static final char TYPE_USER_OBJECT = 'U';
    private static final char TYPE_NULL = 'N';
    private final char type;
    private final Object value;
    private MarshalledValue(char type, Object value) {
        this.type = type;
        this.value = value;
    }
    public char getType() {
        return type;
    }
    public Object getValue() {
        return value;
    }
    public static MarshalledValue ofString(String value) {
        return new MarshalledValue(TYPE_STRING, value);
    }
    public static MarshalledValue ofLong(Long value) {
        Checks.checkNotNull(value, decode(""));
        return new MarshalledValue(TYPE_LONG, value);
    }
    public static MarshalledValue ofFloat(Float value) {
        Checks.checkNotNull(value, decode(""));
        return new MarshalledValue(TYPE_FLOAT, value);
    }
    public static MarshalledValue ofPointer(ManagedSupportsPointer value) {
        Checks.checkNotNull(value, decode(""));
        return new MarshalledValue(TYPE_POINTER, value);
    }
    public static MarshalledValue ofUserObject(UserObject userObject) {
        Checks.checkNotNull(userObject, decode(""));
        return new MarshalledValue(TYPE_USER_OBJECT, userObject);
    }
    public static MarshalledValue ofNull() {
        return new MarshalledValue(TYPE_NULL, null);
    }
    /**
     * Uses the same XOR scheme as the other classes, with this class's own five keys cycling by
     * index modulo 5.
     */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 126;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 73;
                    break;
                default:
                    key = 54;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}

/*
 * Represents a boolean as one of two shared instances, each holding a label that passes through
 * decodeString. of() always returns one of these two constants and never creates a new object.
 */
package com.melralix.server;

public abstract class BoolValue {
    private final String label;

    public static final BoolValue TRUE_VALUE = new TrueValue(decodeString(""));
    public static final BoolValue FALSE_VALUE = new FalseValue(decodeString(""));

    BoolValue(String label) {
        this.label = label;
    }

    /**
     * The text is a decoded prefix followed by the stored label.
     */
    public String toString() {
        return new StringBuffer().append(decodeString("")).append(label).toString();
    }

    public abstract boolean value();

    public final boolean negate() {
        return !value();
    }

    public static BoolValue of(boolean value) {
        return value ? TRUE_VALUE : FALSE_VALUE;
    }
    /**
     * XORs each character with one of five fixed values, chosen by its position modulo 5, so
     * applying it twice gives back the input.
     */
    private static String decodeString(String str) {
        char[] chars = str.toCharArray();
        int i = 0, len = chars.length;
        while (i < len) {
            chars[i] = (char)(chars[i] ^ (i % 5 == 0 ? 0x67 : i % 5 == 1 ? 0x1b : i % 5 == 2 ? 0x07 : i % 5 == 3 ? 0x2d : 0x6c));
            i++;
        }
        return new String(chars);
    }

}

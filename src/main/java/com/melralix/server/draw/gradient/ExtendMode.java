/*
 * Typed int value for a gradient's extend mode, with fixed constants and of for arbitrary values.
 * Equality and hashing use only the int, through EqualsBuilder and HashCodeBuilder, and toString
 * prints the int via ObjectStringBuilder.
 */
package com.melralix.server.draw.gradient;

import com.melralix.server.support.EqualsBuilder;
import com.melralix.server.support.HashCodeBuilder;
import com.melralix.server.util.ObjectStringBuilder;

public final class ExtendMode {
    public static final ExtendMode PAD = new ExtendMode(0);
    public static final ExtendMode REFLECT = new ExtendMode(1);
    public static final ExtendMode REPEAT = new ExtendMode(2);
    public static final ExtendMode NONE = new ExtendMode(3);

    public static final ExtendMode CUSTOM = new ExtendMode(1000);

    private final int value;

    /**
     * Cache for the class that equals resolves by name; it is filled on the first equals call with
     * a non-null argument.
     */
    static Class equalsClass;

    private ExtendMode(int value) {
        this.value = value;
    }

    public boolean equals(Object obj) {
        // Only an object whose runtime class is exactly the resolved class gets its value
        // compared; null or any other class gives false.
        if (obj != null && obj.getClass() == (equalsClass == null ? (equalsClass = classForName(com.melralix.server.draw.gradient.ExtendMode.decode(""))) : equalsClass)) {
            return valuesEqual((ExtendMode) obj);
        }
        return false;
    }

    private boolean valuesEqual(ExtendMode other) {
        return new EqualsBuilder().append(this.value, other.value).isEqual();
    }

    public int hashCode() {
        return new HashCodeBuilder().append(this.value).toHashCode();
    }

    public java.lang.String toString() {
        return new ObjectStringBuilder(this).append(this.value).finish();
    }

    /**
     * Returns a new instance on every call, never one of the constants, so of(0) == PAD is false.
     */
    public static ExtendMode of(int value) {
        return new ExtendMode(value);
    }

    static Class classForName(final java.lang.String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException e) {
            // A missing class surfaces as a NoClassDefFoundError, with the ClassNotFoundException
            // kept as its cause.
            throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
        }
    }

    // Decodes an obfuscated string constant.
    private static final java.lang.String decode(final java.lang.String encoded) {
        char[] array = encoded.toCharArray();
        int xorKey = 0;
        final int n = array.length;
        while (true) {
            if (xorKey >= n) return new String(array);
            array[xorKey] = (char) (array[xorKey] ^ (xorKey % 5 == 0 ? 13 : xorKey % 5 == 1 ? 78 : xorKey % 5 == 2 ? 69 : xorKey % 5 == 3 ? 103 : 11));
            xorKey += 1;
        }
    }
}

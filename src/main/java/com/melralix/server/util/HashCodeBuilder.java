/*
 * Combines a sequence of values into one hash. The total starts at 17, and each append multiplies
 * it by 31 and adds the value's int form. Narrow primitives widen to int, a long folds its two
 * halves, floating-point values use their bit patterns, and objects use hashCode, with null as 0.
 * The order of appends changes the result, and arrays are rejected.
 */
package com.melralix.server.util;

public class HashCodeBuilder  {

    private static final int INITIAL_HASH = 17;
    private static final int MULTIPLIER = 31;
    private int total;

    public HashCodeBuilder()
    {
        total = 17;
    }

    public HashCodeBuilder append(boolean value)
    {
        return append(value ? 1 : 0);
    }

    public HashCodeBuilder append(byte value)
    {
        return append((int)value);
    }

    public HashCodeBuilder append(char value)
    {
        return append((int)value);
    }

    public HashCodeBuilder append(short value)
    {
        return append((int)value);
    }

    public HashCodeBuilder append(int value)
    {
        // Overflow wraps as in normal int arithmetic. Example: appending 1 and then 2 gives
        // 31*17+1 = 528, then 31*528+2 = 16370.
        total = 31 * total + value;
        return this;
    }

    public HashCodeBuilder append(long value)
    {
        // XORs the high 32 bits into the low 32 bits so that both halves affect the hash.
        return append((int)(value ^ value >>> 32));
    }

    public HashCodeBuilder append(float value)
    {
        return append(Float.floatToIntBits(value));
    }

    public HashCodeBuilder append(double value)
    {
        return append(Double.doubleToLongBits(value));
    }

    public HashCodeBuilder append(Object value)
    {
        rejectArray(value);
        // A null still takes up a position, so it shifts how the values after it combine.
        return value != null ? append(value.hashCode()) : append(0);
    }

    public int toHashCode()
    {
        return total;
    }

    public int hashCode()
    {
        // The builder keeps identity hashing for itself; the computed hash comes only from
        // toHashCode.
        return super.hashCode();
    }

    private void rejectArray(Object o)
    {
        if(o == null)
            return;
        if(o.getClass().isArray())
            throw new IllegalArgumentException(decodeString(""));
        else
            return;
    }

    // XOR-decodes an obfuscated literal with a five-value repeating key
    private static String decodeString(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
            ac[j] ^= j % 5 == 0 ? 44 : j % 5 == 1 ? 76 : j % 5 == 2 ? 44 : j % 5 == 3 ? 40 : 5;

        return new String(ac);
    }
}

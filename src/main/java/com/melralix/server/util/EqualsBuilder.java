/*
 * Builds an equality result field by field: each append compares one pair and ANDs the outcome
 * into a running flag, which isEquals reports. Once a pair differs, the flag stays false for the
 * rest of the chain. Array arguments are rejected rather than compared.
 */
package com.melralix.server.util;

public class EqualsBuilder {

    private boolean equal;

    public EqualsBuilder()
    {
        // An empty chain counts as equal.
        equal = true;
    }

    public EqualsBuilder append(boolean b1, boolean b2)
    {
        return and(b1 == b2);
    }

    public EqualsBuilder append(byte b1, byte b2)
    {
        return and(b1 == b2);
    }

    public EqualsBuilder append(char c1, char c2)
    {
        return and(c1 == c2);
    }

    public EqualsBuilder append(short s1, short s2)
    {
        return and(s1 == s2);
    }

    public EqualsBuilder append(int i1, int i2)
    {
        return and(i1 == i2);
    }

    public EqualsBuilder append(long l1, long l2)
    {
        return and(l1 == l2);
    }

    public EqualsBuilder append(float l1, float l2)
    {
        // Comparing bit patterns makes NaN equal to NaN and 0.0f unequal to -0.0f, unlike ==.
        return append(Float.floatToIntBits(l1), Float.floatToIntBits(l2));
    }

    public EqualsBuilder append(double d1, double d2)
    {
        // Uses the same bit-pattern rule as the float overload, here through the long overload.
        return append(Double.doubleToLongBits(d1), Double.doubleToLongBits(d2));
    }

    public EqualsBuilder append(Object lhs, Object rhs)
    {
        // Arrays are checked before the short-circuit, so an array argument throws even after a
        // mismatch.
        rejectArray(lhs);
        rejectArray(rhs);
        // Once a mismatch is known, equals is not called again.
        if(!equal)
            return this;
        // Identical references, including two nulls, count as equal without calling equals.
        if(lhs == rhs)
            return and(true);
        // If exactly one side is null the pair is unequal, and equals is never called on null.
        if(lhs == null || rhs == null)
            return and(false);
        else
            return and(lhs.equals(rhs));
    }

    private EqualsBuilder and(boolean b)
    {
        equal = equal && b;
        return this;
    }

    public boolean isEquals()
    {
        return equal;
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
            ac[j] ^= j % 5 == 0 ? 121 : j % 5 == 1 ? 123 : j % 5 == 2 ? 48 : j % 5 == 3 ? 119 : 95;

        return new String(ac);
    }
}

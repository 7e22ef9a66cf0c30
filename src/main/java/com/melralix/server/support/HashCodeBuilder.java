/*
 * Builds a hash code by folding values into a running total that starts at 17, each step computing
 * 31 * total + value; toHashCode returns the total. Every overload first reduces its argument to
 * an int, so the order of the appends changes the result.
 */
package com.melralix.server.support;

public class HashCodeBuilder
{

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
        // Overflow wraps silently. Starting from 17, appending 1 gives 31*17+1 = 528.
        total = 31 * total + value;
        return this;
    }

    public HashCodeBuilder append(long value)
    {
        // XORs the high 32 bits onto the low 32 before truncating, so both halves affect the
        // result.
        return append((int)(value ^ value >>> 32));
    }

    public HashCodeBuilder append(float value)
    {
        return append(Float.floatToIntBits(value));
    }

    public HashCodeBuilder append(double value)
    {
        // Goes through the long overload, so the double's bit pattern is folded like a long.
        return append(Double.doubleToLongBits(value));
    }

    public HashCodeBuilder append(Object value)
    {
        rejectArrays(value);
        // A null contributes 0; arrays are rejected rather than hashed by identity.
        return value != null ? append(value.hashCode()) : append(0);
    }

    public int toHashCode()
    {
        return total;
    }

    /**
     * Returns the builder's own identity hash, not the accumulated total.
     */
    public int hashCode()
    {
        return super.hashCode();
    }

    private void rejectArrays(Object obj)
    {
        if(obj != null && obj.getClass().isArray())
        {
            throw new IllegalArgumentException(decodeString(""));
        } else
        {
            return;
        }
    }

    private static String decodeString(String string){char string_2_[] = string.toCharArray();
	for (int i = 0,n = string_2_.length;i < n;i++){
	string_2_[i] = (char) (string_2_[i] ^ (
			(i%5 ==0) ? 0x1D : 
			(i%5 ==1) ? 0x67 : 
			(i%5 ==2) ? 0x0A :
			(i%5 ==3) ? 0x25 : 
			0x44));}
	return new String(string_2_);}
    private static final int INITIAL_VALUE = 17;
    private static final int MULTIPLIER = 31;


    private int total;
}

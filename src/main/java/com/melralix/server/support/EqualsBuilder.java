/*
 * Combines the results of comparing a series of value pairs. Each append compares one pair and
 * ANDs the outcome into a single flag that starts true, and isEqual reports that flag. Appends
 * chain by returning the builder, and once one comparison fails the flag stays false for the rest
 * of the chain.
 */
package com.melralix.server.support;

public class EqualsBuilder
{

    private boolean equal;

    public EqualsBuilder()
    {
        equal = true;
    }

    public EqualsBuilder append(boolean lhs, boolean rhs)
    {
        return andWith(lhs == rhs);
    }

    public EqualsBuilder append(byte lhs, byte rhs)
    {
        return andWith(lhs == rhs);
    }

    public EqualsBuilder append(char lhs, char rhs)
    {
        return andWith(lhs == rhs);
    }

    public EqualsBuilder append(short lhs, short rhs)
    {
        return andWith(lhs == rhs);
    }

    public EqualsBuilder append(int lhs, int rhs)
    {
        return andWith(lhs == rhs);
    }

    public EqualsBuilder append(long lhs, long rhs)
    {
        return andWith(lhs == rhs);
    }

    public EqualsBuilder append(float lhs, float rhs)
    {
        // Compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f, unlike ==.
        return append(Float.floatToIntBits(lhs), Float.floatToIntBits(rhs));
    }

    public EqualsBuilder append(double lhs, double rhs)
    {
        return append(Double.doubleToLongBits(lhs), Double.doubleToLongBits(rhs));
    }

    public EqualsBuilder append(Object lhs, Object rhs)
    {
        // Arrays are rejected before the early return, so an array argument throws even after an
        // earlier mismatch.
        rejectArrays(lhs);
        rejectArrays(rhs);
        // Skips calling equals once the result is already false.
        if(!equal)
        {
            return this;
        }
        // Identical references, two nulls included, count as equal; exactly one null counts as
        // unequal.
        if(lhs == rhs)
        {
            return andWith(true);
        }
        if(lhs == null || rhs == null)
        {
            return andWith(false);
		}
        return andWith(lhs.equals(rhs));
    }

    private EqualsBuilder andWith(boolean condition)
    {
        equal &= condition;
        return this;
    }

    public boolean isEqual()
    {
        return equal;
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
			(i%5 ==0) ? 0x79 : 
			(i%5 ==1) ? 0x1B : 
			(i%5 ==2) ? 0x6D : 
			(i%5 ==3) ? 0x49 : 
			0x54));}
	return new String(string_2_);}
}

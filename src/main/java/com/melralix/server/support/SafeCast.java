/*
 * Narrows a long to an int only when no information is lost; otherwise it throws
 * IllegalArgumentException whose message shows the value in decimal and in hex.
 */
package com.melralix.server.support;

public class SafeCast
{

    private SafeCast()
    {
    }

    public static boolean fitsInInt(long value)
    {
        // Truncating and widening back returns the same value only inside the int range:
        // 2147483647 round-trips, while 2147483648 becomes -2147483648 and fails.
        return value == (long)(int)value;
    }

    public static int toIntExact(long value)
    {
        if(fitsInInt(value))
        {
            return (int)value;
        } else
        {
            throw new IllegalArgumentException(new StringBuffer().append(decodeString("")).append(value).append(decodeString("")).append(Long.toHexString(value)).append(decodeString("")).toString());
        }
    }

    private static String decodeString(String string){char string_2_[] = string.toCharArray();		
	for (int i = 0,n = string_2_.length;i < n;i++){
	string_2_[i] = (char) (string_2_[i] ^ (
			(i%5 ==0) ? 0x4C : 
			(i%5 ==1) ? 0x34 : 
			(i%5 ==2) ? 0x50 : 
			(i%5 ==3) ? 0x05 : 
			0x58));}
	return new String(string_2_);}
}

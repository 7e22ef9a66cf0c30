/*
 * Small static int helpers: masking the low bits, testing two values for shared bits, taking an
 * array maximum, a char-range test and boxing.
 */
package com.melralix.server.util;

public class IntBits { 

    private IntBits()
    {
        ;
    }

    public static int lowTwoBits(int num)
    {
        return num & 3;
    }

    public static boolean noCommonBits(int l, int r)
    {
        return (l & r) == 0;
    }

    public static int maxOf(int numbers[], int initialMax)
    {
        // An empty array returns initialMax unchanged.
        int max = initialMax;
        for(int i = 0; i < numbers.length; i++)
        {
            max = Math.max(max, numbers[i]);
        }

        return max;
    }

    public static boolean fitsInChar(int num)
    {
        // The cast keeps only the low 16 bits as an unsigned value, so this is true only for 0 to
        // 65535; 65536 casts to 0 and fails.
        return num == (char)num;
    }

    public static int box(int i)
    {
        return new Integer(i);
    }
}

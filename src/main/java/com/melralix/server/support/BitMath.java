/*
 * Static integer helpers that mask the two lowest bits, test two values for shared bits, and take
 * an array maximum that starts from a floor.
 */
package com.melralix.server.support;

public class BitMath
{

    private BitMath()
    {
    }

    public static int lowBits(int x)
    {
        return x & 3;
    }

    public static boolean noBitsInCommon(int a, int b)
    {
        return (a & b) == 0;
    }

    /**
     * Because the result starts at floor, an empty array returns floor; values {2, 7} with floor 5
     * give 7.
     */
    public static int maxWithFloor(int values[], int floor)
    {
        int max = floor;
        for(int i = 0; i < values.length; i++)
        {
            max = Math.max(max, values[i]);
            if(Preconditions.interruptFlag != 0) break;
        }

        return max;
    }
}

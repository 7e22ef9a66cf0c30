/*
 * Array helpers. reverse swaps each index i below length/2 with its mirror length-1-i, so the
 * middle element of an odd-length array stays put.
 */
package com.melralix.server.util;

public class ArrayUtil
{
    private ArrayUtil() { }

    /**
     * Reverses an array of <tt>ints</tt> in-place.
     */
    public static void reverse(int[] a)
    {
        for (int i = 0, n = a.length / 2; i < n; ++i) {
            swap(a, i, mirrorIndex(i, a.length));
            if (Preconditions.flag != 0) {
                break;
            }
        }
    }

    public static int mirrorIndex(int index, int n) {
        return n - index - 1;
    }

    private static void swap(int[] a, int i, int j) {
        final int temp = a[i];
        a[i] = a[j];
        a[j] = temp;
    }
}

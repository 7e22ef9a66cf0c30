/*
 * Reverses an int array in place by swapping each element in the first half with its mirror in the
 * second half.
 */
package com.melralix.server.support;

public class ArrayReverser
{

    private ArrayReverser()
    {
    }

    public static void reverse(int elements[])
    {
        // Only the first length/2 positions are visited: for length 5 that is i = 0 and 1,
        // swapping 0 with 4 and 1 with 3 and leaving the middle alone. An empty or one-element
        // array is left unchanged.
        for(int len = elements.length / 2, i = 0; i < len; i++)
        {
            swap(elements, i, mirrorIndex(i, elements.length));
            if(Preconditions.interruptFlag != 0) break;
        }

    }

    private static int mirrorIndex(int index, int size)
    {
        return (size - index) - 1;
    }

    private static void swap(int elements[], int index1, int index2)
    {
        int temp = elements[index1];
        elements[index1] = elements[index2];
        elements[index2] = temp;
    }
}

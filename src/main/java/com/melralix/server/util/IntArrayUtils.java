/*
 * Reverses an int array in place by swapping each index in the first half with its mirror index.
 */
package com.melralix.server.util;

public class IntArrayUtils {

	private IntArrayUtils() {

	}

	public static void reverse(int[] array) {

		// Length 5 gives end 2, so 0 swaps with 4 and 1 with 3 while index 2 stays put; an empty
		// array does nothing.
		int end = array.length / 2;
		for (int i = 0; i < end; ++i) {
			int oppositeIndex = mirrorIndex(i, array.length);
			swap(array, i, oppositeIndex);
		}
	}

	public static int mirrorIndex(int i, int len) {

		return len - i - 1;
	}

	private static void swap(int[] array, int i1, int i2) {

		int temp = array[i1];
		array[i1] = array[i2];
		array[i2] = temp;
	}

}

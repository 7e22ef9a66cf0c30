/*
 * Narrows long values to int only when no information is lost, and otherwise throws.
 */
package com.melralix.server.util;

public class IntConversions {

	private IntConversions() {

	}

	public static boolean fitsInInt(long v) {

		// Casting keeps the low 32 bits, so the round trip equals the input only when it is in int
		// range; 2147483648 casts to -2147483648 and fails.
		return (int) v == v;
	}

	public static int toIntExact(long v) {

		if (fitsInInt(v)) {
			return (int) v;
		}
		// The message gives the rejected value in both decimal and hex.
		throw new IllegalArgumentException(decodeString("") + v + decodeString("") + Long.toHexString(v)
				+ decodeString(""));
	}

	// Decodes an obfuscated string literal
	private static String decodeString(String str) {
		char[] chars = str.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; ++i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 79;
				break;
			case 1:
				key = 95;
				break;
			case 2:
				key = 77;
				break;
			case 3:
				key = 5;
				break;
			default:
				key = 74;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}

/*
 * Converts a Unicode code point into its UTF-16 chars. Values accepted by IntBits.fitsInChar give
 * one char; 65536 through 1114111 give a high/low surrogate pair; anything else throws
 * IllegalArgumentException with the value in hex.
 */
package com.melralix.server.util;

public class CodePoints {

	private static final int LOW_SURROGATE_BASE = 56320;

	private static final int HIGH_SURROGATE_BASE = 55296;

	private CodePoints() {

	}

	public static char[] toChars(int cp) {

		if (IntBits.fitsInChar(cp)) {
			return (new char[] { (char) cp });
		}
		if ((cp > 65535) && (cp <= 1114111)) {
			// Worked example: 128512 gives temp 62976; 62976 shifted right by 10 is 61, so the
			// high unit is 55357, and 62976 masked with 1023 is 512, so the low unit is 56832.
			int temp = cp - 65536;

			return (new char[] { (char) (55296 + (temp >> 10)),
					(char) (56320 + (temp & 1023)) });
		}
		throw new IllegalArgumentException(decodeString("")
				+ Integer.toHexString(cp));
	}

	// Decodes an obfuscated string literal
	private static String decodeString(String str) {
		char[] chars = str.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; ++i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 2;
				break;
			case 1:
				key = 64;
				break;
			case 2:
				key = 61;
				break;
			case 3:
				key = 40;
				break;
			default:
				key = 56;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}

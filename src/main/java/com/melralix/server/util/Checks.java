/*
 * Static argument checks that build their exception messages around the supplied name. Null values
 * raise NullPointerException; failed range or condition tests raise IllegalArgumentException. The
 * public mutable enabled flag is not consulted by these checks; ObjectStringBuilder reads and
 * toggles it.
 */
package com.melralix.server.util;

public class Checks {

	/**
	 * Global mutable switch shared across threads without synchronization; ObjectStringBuilder
	 * changes its formatting when it is set.
	 */
	public static boolean enabled = false;

	public static void checkNotNull(Object v, String name) {

		if (v == null) {
			throw new NullPointerException(decodeString("") + name + decodeString(""));
		}
	}

	public static void checkNonNegative(double v, String name) {

		// The negated comparison also rejects NaN, which fails every comparison: -0.5 and NaN
		// throw, while 0.0 and -0.0 pass.
		if (!(v >= 0.0D)) {
			throw new IllegalArgumentException(decodeString("") + name + decodeString("") + decodeString("") + v
					+ decodeString(""));
		}
	}

	public static void checkArgument(boolean v, String name, String msg) {

		if (!v) {
			throw new IllegalArgumentException(decodeString("") + name + decodeString("") + "" + msg + decodeString(""));
		}
	}

	// Decodes an obfuscated string literal
	private static String decodeString(String str) {
		char[] chars = str.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; ++i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 44;
				break;
			case 1:
				key = 101;
				break;
			case 2:
				key = 109;
				break;
			case 3:
				key = 110;
				break;
			default:
				key = 57;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}

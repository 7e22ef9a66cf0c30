/*
 * Base for classes whose methods require callers to hold the object's own monitor. assertHoldsLock
 * throws IllegalStateException, with this object's toString in the message, unless the current
 * thread is inside synchronized(this) or a synchronized instance method of it.
 */
package com.melralix.server.util;

public abstract class MonitorGuarded {

	public void assertHoldsLock() {
		if (!Thread.holdsLock(this)) {
			throw new IllegalStateException(decodeString("") + this + decodeString(""));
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
				key = 97;
				break;
			case 1:
				key = 90;
				break;
			case 2:
				key = 112;
				break;
			case 3:
				key = 64;
				break;
			default:
				key = 14;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}

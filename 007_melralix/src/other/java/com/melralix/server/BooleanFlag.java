/*
 * Wraps a boolean in one of two shared constants, TRUE and FALSE, each backed by a subclass that
 * supplies value(). valueOf maps a primitive to the matching constant, so flags from it can be
 * compared by identity. negate is built on value().
 */
package com.melralix.server;

public abstract class BooleanFlag {

	private final String name;

	public static final BooleanFlag TRUE = new TrueValue(xorDecode(""));
	public static final BooleanFlag FALSE = new FalseValue(xorDecode(""));

	private BooleanFlag(String name) {
		this.name = name;
	}
	
	/**
	 * The text is a decoded prefix followed by the name given at construction.
	 */
	public String toString() {
		return new StringBuffer().append(xorDecode("")).append(name).toString();
	}

	public abstract boolean value();
	
	public final boolean negate() {
		return !value();
	}

	public static BooleanFlag valueOf(boolean value) {
		return value ? TRUE : FALSE;
	}

	/**
	 * Chains to the private constructor. The TrueValue argument is never read here.
	 */
	BooleanFlag(String name, TrueValue subclass) {
		this(name);
	}

	/**
	 * XORs each character with one of five key characters chosen by index mod 5; applying it twice
	 * restores the input.
	 */
	private static String xorDecode(String str) {
		char[] chars = str.toCharArray();
		for (int i = 0, len = chars.length; i < len; i++) {
			char k;
			switch (i % 5) {
				case 0:
					k = 'A';
					break;
				case 1:
					k = '\f';
					break;
				case 2:
					k = '\024';
					break;
				case 3:
					k = '[';
					break;
				default:
					k = '\031';
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		return new String(chars);
	}
}

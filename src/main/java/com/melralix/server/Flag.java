/*
 * A two-valued flag with shared SET and UNSET instances, chosen by valueOf; isUnset is the
 * negation of isSet, and toString puts a transformed prefix before the label.
 */
package com.melralix.server;

public abstract class Flag {

	private final String label;

	/**
	 * Private, so subclasses go through the package-visible two-argument constructor, which
	 * ignores its second argument.
	 */
	private Flag(String s) {
		label = s;
	}

	public String toString() {
		return transformText("") + label; 
	}

	public abstract boolean isSet();

	public final boolean isUnset() {
		return !isSet();
	}

	public static Flag valueOf(boolean flag) {
		return flag ? SET : UNSET;
	}

	public static final Flag SET = new SetFlag(transformText("")); 

	public static final Flag UNSET = new UnsetFlag(transformText("")); 

	Flag(String s, SetFlag setFlag) {
		this(s);
	}

	/**
	 * Cyclic XOR by index mod 5 with keys 1, 39, 4, 32 and 78; e.g. index 5 wraps back to key 1.
	 */
	private static String transformText(String text) {
		char[] buffer = text.toCharArray();
		int bufferLength = buffer.length;
		for (int i = 0; i < bufferLength; i++) {
			int n = i;
			char currentChar = buffer[n];
			int transformKey;
			switch (i % 5) {
			case 0:
				transformKey = 1;
				break;
			case 1:
				transformKey = 39;
				break;
			case 2:
				transformKey = 4;
				break;
			case 3:
				transformKey = 32;
				break;
			default:
				transformKey = 78;
			}
			buffer[n] = (char) (currentChar ^ transformKey);
		}

		return new String(buffer);
	}

}

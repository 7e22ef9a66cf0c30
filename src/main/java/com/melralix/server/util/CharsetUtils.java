/*
 * Holds six Charset constants resolved by name when the class loads, and converts between strings
 * and bytes with a chosen Charset. encode and decode pass the charset's name to the String APIs,
 * then rethrow the checked UnsupportedEncodingException as the unchecked exception from
 * ExceptionFactory.newIllegalArgument. StringUtils encodes with defaultCharset.
 */
package com.melralix.server.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class CharsetUtils {

	/**
	 * Charset.forName throws for an unknown or unsupported name, so any such failure here makes
	 * class initialization fail and the class unusable.
	 */
	public static final Charset charsetOne = Charset.forName(decodeString(""));

	public static final Charset charsetTwo = Charset.forName(decodeString(""));

	public static final Charset defaultCharset = Charset.forName(decodeString(""));

	public static final Charset charsetFour = Charset.forName(decodeString(""));

	public static final Charset charsetFive = Charset.forName(decodeString(""));

	public static final Charset charsetSix = Charset.forName(decodeString(""));

	public static byte[] encode(String str, Charset charset) {

		try {
			// The name-based getBytes declares UnsupportedEncodingException; that exception is
			// converted below so callers need no try block.
			return str.getBytes(charset.name());
		} catch (UnsupportedEncodingException ex) {
			throw ExceptionFactory.newIllegalArgument(ex);
		}
	}

	public static String decode(byte[] bytes, Charset charset) {

		try {
			// Bytes the charset cannot map are replaced rather than rejected, following String's
			// decoding rules.
			return new String(bytes, charset.name());
		} catch (UnsupportedEncodingException ex) {
			throw ExceptionFactory.newIllegalArgument(ex);
		}
	}

	// Decodes an obfuscated string literal
	private static String decodeString(String str) {
		// XOR with a repeating five-value key keeps the length unchanged and is its own inverse.
		char[] chars = str.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; ++i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 76;
				break;
			case 1:
				key = 30;
				break;
			case 2:
				key = 79;
				break;
			case 3:
				key = 58;
				break;
			default:
				key = 53;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}

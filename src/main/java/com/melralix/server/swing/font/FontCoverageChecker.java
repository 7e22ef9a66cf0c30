/*
 * Answers whether a font of a given name and style can render a code point. create builds a size-1
 * font with the requested style bits, and canDisplay checks coverage with it. Values that fit in a
 * char use the char overload and larger ones use a reflective call.
 */
package com.melralix.server.swing.font;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.IntBits;
import com.melralix.server.util.reflect.Reflector;
import com.melralix.server.util.reflect.ReflectionException;

import java.awt.Font;

public class FontCoverageChecker {

	private final Font font;

	static Class cachedClass;

	private FontCoverageChecker(Font font) {
		this.font = font;
	}

	public boolean canDisplay(int c) {
		final boolean result;
		if (IntBits.fitsInChar(c)) {
			result = font.canDisplay((char) c);
		} else {
			result = canDisplayReflectively(c);
		}
		return result;
	}

	private final boolean canDisplayReflectively(int c) {
		try {
			// The method is looked up on every call with one int parameter and receives the code
			// point boxed; a ReflectionException makes the answer false.
			return (Boolean) new Reflector().invokeMethod(cachedClass==null?(cachedClass=loadClass(decode(""))):cachedClass, decode(""),
					new Object[] { int.class }).invoke(font, new Object[] { new Integer(c) });
		} catch (ReflectionException e) {
			// swallow
			return false;
		}
	}

	public static FontCoverageChecker create(String fontName, boolean bold, boolean italic) {
		int flag = GlyphPositionLayout.sharedFlag;
		// Example: bold true and italic false give style Font.BOLD (1); both true give 3.
		Font font = new Font(fontName, (bold ? Font.BOLD : 0) | (italic ? Font.ITALIC : 0), 1);
		FontCoverageChecker checker = new FontCoverageChecker(font);
		if (Preconditions.flag != 0) {
			flag++;
			GlyphPositionLayout.sharedFlag = flag;
		}
		return checker;
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	// XOR-decodes an obfuscated string literal.
	private static String decode(String str) {
		char[] t = str.toCharArray();
		for (int i = 0, key, len = t.length; i < len; i++) {
			switch (i % 5) {
			case 0:
				key = 49;
				break;
			case 1:
				key = 27;
				break;
			case 2:
				key = 107;
				break;
			case 3:
				key = 122;
				break;
			default:
				key = 64;
				break;
			}
			t[i] ^= ((char) key);
		}
		return new String(t);
	}
}

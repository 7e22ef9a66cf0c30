/*
 * Collects up to four styled variants of one font family and hands out resized copies of them.
 * matchFont accepts fonts whose lowercased name begins with the lowercased family name. It sorts
 * each font into a bold-italic, bold, italic or plain slot by looking for substrings in the rest
 * of the name, and a slot keeps the first font offered to it. deriveFont later picks the slot for
 * a requested style and falls back to the plain font.
 */
package com.melralix.server.swing.font;

import java.awt.Font;

public class FontFamilyMatcher {

	String prefix;

	Font plainFont;

	Font boldFont;

	Font boldItalicFont;

	Font italicFont;

	public FontFamilyMatcher(String familyName) {
		// Lowercased once here so every later name comparison is case-insensitive.
		prefix = familyName.toLowerCase();
	}

	public boolean matchFont(Font font) {
		int flag = GlyphPositionLayout.sharedFlag;
		boolean used = false;

		if (font != null) {
			String fontName = font.getName().toLowerCase();
			if (fontName.startsWith(prefix)) {

				// Only the part after the family name is searched, so letters inside the family
				// name itself cannot trigger a style.
				String suffix = fontName.substring(prefix.length());
				if (suffix.indexOf(decode("")) >= 0) {
					if (suffix.indexOf(decode("")) >= 0 || suffix.indexOf(decode("")) >= 0) {
						// When the matching slot is already taken the method returns at once,
						// without trying the less specific slots below.
						if (boldItalicFont != null) {
							return used;
						}
						boldItalicFont = font;
						used = true;
						if (flag == 0) {
							return used;
						}
					}
					if (boldFont != null) {
						return used;
					}
					boldFont = font;
					used = true;
					if (flag == 0) {
						return used;
					}
				}

				if (suffix.indexOf(decode("")) >= 0 || suffix.indexOf(decode("")) >= 0) {
					if (italicFont != null) {
						return used;
					}
					italicFont = font;
					used = true;
					if (flag == 0) {
						return used;
					}
				}

				if (plainFont == null) {
					plainFont = font;
					used = true;
				}
			}
		}

		return used;
	}

	public Font deriveFont(int style, float size) {
		Font derivedFont = null;

		// Font.BOLD is 1 and Font.ITALIC is 2, so case 3 is bold italic; plain (0) and any other
		// value take the default branch.
		switch (style) {
		case Font.BOLD:
			if (boldFont != null) {
				derivedFont = boldFont.deriveFont(style, size);
			}
			break;
		case Font.ITALIC:
			if (italicFont != null) {
				derivedFont = italicFont.deriveFont(style, size);
			}
			break;
		case Font.BOLD + Font.ITALIC:
			if (boldItalicFont != null) {
				derivedFont = boldItalicFont.deriveFont(style, size);
			}
			break;
		default:
		}

		// Example: style 3 with no bold-italic font stored but a plain one derives from the plain
		// font with style 3; with no plain font either, the result is null.
		if (derivedFont == null && plainFont != null) {
			derivedFont = plainFont.deriveFont(style, size);
		}

		return derivedFont;
	}

	// XOR-decodes an obfuscated string literal.
	private static String decode(String str) {
		char[] t = str.toCharArray();
		for (int i = 0, key, len = t.length; i < len; i++) {
			switch (i % 5) {
			case 0:
				key = 102;
				break;
			case 1:
				key = 105;
				break;
			case 2:
				key = 126;
				break;
			case 3:
				key = 17;
				break;
			default:
				key = 76;
				break;
			}
			t[i] ^= ((char) key);
		}
		return new String(t);
	}

}

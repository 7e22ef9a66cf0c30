package com.melralix.server.swing.font;

import com.melralix.server.util.Preconditions;

/**
 * Represents a run of glyphs: the glyph codes to be written, their advances,
 * and (optionally) their offsets.
 */
public class TextRun {

	private final int[] glyphCodes;

	private final int[] glyphAdvances;

	private final int[] glyphOffsets;

	/**
	 * Creates a text run with the specified glyph codes, advances, and
	 * (optional) offsets.
	 * 
	 * @param glyphCodes
	 *            the glyphs to render; must not be null.
	 * @param glyphAdvances
	 *            the advance for each glyph; must not be null.
	 * @param glyphOffsets
	 *            the offset for each glyph. Optional.
	 */
	public TextRun(int[] glyphCodes, int[] glyphAdvances, int[] glyphOffsets) {
		Preconditions.requireNonNull(glyphCodes, decode(""));
		Preconditions.requireNonNull(glyphAdvances, decode(""));

		this.glyphCodes = glyphCodes;
		this.glyphAdvances = glyphAdvances;
		this.glyphOffsets = glyphOffsets;
	}

	public int[] getGlyphCodes() {
		return glyphCodes;
	}

	public int[] getGlyphAdvances() {
		return glyphAdvances;
	}

	public int[] getGlyphOffsets() {
		return glyphOffsets;
	}

	// XOR-decodes an obfuscated string literal.
	private static String decode(String str) {
		char[] t = str.toCharArray();
		for (int i = 0, key, len = t.length; i < len; i++) {
			switch (i % 5) {
			case 0:
				key = 33;
				break;
			case 1:
				key = 109;
				break;
			case 2:
				key = 20;
				break;
			case 3:
				key = 106;
				break;
			default:
				key = 101;
				break;
			}
			t[i] ^= ((char) key);
		}
		return new String(t);
	}
}

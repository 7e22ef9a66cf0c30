/*
 * Positions a run of glyphs along a line from per-glyph advances and optional x and y offsets,
 * scaled by the inverse of the page zoom. layoutGlyphs walks the glyphs in order, moving a pen
 * left to right, or from zero toward negative values for right-to-left runs. It passes each
 * glyph's start position to a GlyphConsumer. For right-to-left runs the consumer receives mirrored
 * indices, and reverse flips a glyph-code array to match.
 */
package com.melralix.server.swing.font;

import com.melralix.server.util.Preconditions;
import com.melralix.server.util.ArrayUtil;

public class GlyphPositionLayout {

	private final int glyphCount;

	private final int[] advances;

	private final int[] xOffsets;

	private final int[] yOffsets;

	private final boolean rightToLeft;

	private final double scale;

	public static int sharedFlag;

	public GlyphPositionLayout(int[] glyphAdvances, int[] glyphXOffsets, int[] glyphYOffsets, boolean rightToLeft, double pageZoomFactor) {
		int i = sharedFlag;
		com.melralix.server.util.Preconditions.requireNonNull(glyphAdvances, decode(""));
		checkLength(glyphXOffsets, decode(""), glyphAdvances.length);
		checkLength(glyphYOffsets, decode(""), glyphAdvances.length);

		this.glyphCount = glyphAdvances.length;
		// The caller's arrays are kept by reference, not copied, so later changes to them alter
		// the layout.
		this.advances = glyphAdvances;
		this.xOffsets = glyphXOffsets;
		this.yOffsets = glyphYOffsets;
		this.rightToLeft = rightToLeft;
		// A zoom of 2 halves every value; a zoom of 0 gives an infinite scale rather than an
		// exception.
		this.scale = (1.0 / pageZoomFactor);

		if (i != 0) {
			Preconditions.flag++;
		}
	}

	public int getGlyphCount() {
		return glyphCount;
	}

	public void reverse(int[] glyphCodes) {
		if (rightToLeft) {
			ArrayUtil.reverse(glyphCodes);
		}
	}

	public double layoutGlyphs(GlyphConsumer glyphConsumer) {
		// Example, left to right, advances {10, 20}, no offsets, zoom 2: glyph 0 starts at 0 and
		// the pen moves to 5; glyph 1 starts at 5 and the pen ends at 15, which is returned.
		int glyphCount = getGlyphCount();

		double advance = 0.0D;

		for (int i = 0; i < glyphCount; i++) {
			double start = startOf(i, advance);

			glyphConsumer.accept(mirrorIndex(i), start);

			advance = advanceAfter(i, advance);
		}
		return advance;
	}

	private int mirrorIndex(int index) {
		int idx;
		if (rightToLeft) {
			idx = ArrayUtil.mirrorIndex(index, getGlyphCount());
		} else {
			idx = index;
		}
		return idx;
	}

	private double startOf(int glyphIndex, double advance) {
		double result;
		if (rightToLeft) {
			// Right to left, the glyph occupies the space before the pen, so its width is
			// subtracted: advances {10, 20} at zoom 1 give starts -10 and -30.
			result = advance - (advanceOf(glyphIndex) + xOffsetOf(glyphIndex));
		} else {
			result = advance + xOffsetOf(glyphIndex);
		}
		return result;
	}

	private double advanceAfter(int glyphIndex, double advance) {
		double totalAdvanceAfter = xOffsetOf(glyphIndex) + advanceOf(glyphIndex) + yOffsetOf(glyphIndex);

		double newAdvance;
		if (rightToLeft) {
			newAdvance = advance - totalAdvanceAfter;
		} else {
			newAdvance = advance + totalAdvanceAfter;
		}
		return newAdvance;
	}

	private double advanceOf(int glyphIndex) {
		return scaled(advances[glyphIndex]);
	}

	private double xOffsetOf(int glyphIndex) {
		return scaled(valueOrDefault(xOffsets, glyphIndex, 0));
	}

	private double yOffsetOf(int glyphIndex) {
		return scaled(valueOrDefault(yOffsets, glyphIndex, 0));
	}

	private double scaled(int value) {
		return value * scale;
	}

	private int valueOrDefault(int[] array, int index, int defaultValue) {
		// A null offset array counts as all zeros.
		return array == null ? defaultValue : array[index];
	}

	private static void checkLength(int[] array, String name, int desiredLength) {
		// Null offset arrays pass; a non-null one must have exactly one entry per advance or an
		// IllegalArgumentException is thrown.
		if (array != null && array.length != desiredLength) {
			String msg = new StringBuffer().append(decode("")).append(name).append(decode("")).append(desiredLength).append(" ").append(decode("")).append(array.length).append(decode(""))
					.toString();
			throw new IllegalArgumentException(msg);
		}
	}

	// XOR-decodes an obfuscated string literal.
	private static String decode(String str) {
		char[] t = str.toCharArray();
		for (int i = 0, key, len = t.length; i < len; i++) {
			switch (i % 5) {
			case 0:
				key = 24;
				break;
			case 1:
				key = 104;
				break;
			case 2:
				key = 24;
				break;
			case 3:
				key = 53;
				break;
			default:
				key = 19;
				break;
			}
			t[i] ^= ((char) key);
		}
		return new String(t);
	}
}

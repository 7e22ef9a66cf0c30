/*
 * Immutable bundle of the values a painter needs for one draw. It holds an origin, an extent, a
 * width and height, the StateFlags and optional scrollbar info. Only state is validated; the
 * numbers are stored as given, negatives included, and scrollbarInfo may be null.
 * RadioButtonPainter reads width, height and state from it. toString renders the fields through
 * ObjectStringBuilder.
 */
package com.melralix.server.swing.theme;

import com.melralix.server.util.Checks;
import com.melralix.server.util.ObjectStringBuilder;

public class PaintInfo {

	private final int originX;

	private final int originY;

	private final int extent;

	private final int width;

	private final int height;

	private final StateFlags state;

	private final ScrollbarDrawInfo scrollbarInfo;

	public PaintInfo(int originX, int originY, int extent, int width, int height, StateFlags state,
			ScrollbarDrawInfo scrollbarInfo) {

		// Rejecting a null state here lets getState callers such as RadioButtonPainter.syncModel
		// use the result without null checks.
		Checks.checkNotNull(state, decodeString(""));
		this.originX = originX;
		this.originY = originY;
		this.extent = extent;
		this.width = width;
		this.height = height;
		this.state = state;
		this.scrollbarInfo = scrollbarInfo;
	}

	public int getOriginX() {

		return originX;
	}

	public int getOriginY() {

		return originY;
	}

	public int getExtent() {

		return extent;
	}

	public int getWidth() {

		return width;
	}

	public int getHeight() {

		return height;
	}

	public StateFlags getState() {

		return state;
	}

	public ScrollbarDrawInfo getScrollbarInfo() {

		return scrollbarInfo;
	}

	public String toString() {

		ObjectStringBuilder builder = new ObjectStringBuilder(this);
		// The five ints go through the int overload and are widened to long. state and
		// scrollbarInfo go through append(Object) with no label, so they print via their own
		// toString.
		return builder.appendField(originX, decodeString("")).appendField(originY, "").appendField(extent,
				"").appendField(width, "").appendField(height, "").append(state)
				.append(scrollbarInfo).finish();
	}

	// Decodes an obfuscated string literal
	private static String decodeString(String str) {
		char[] chars = str.toCharArray();
		int len = chars.length;
		for (int i = 0; i < len; ++i) {
			int key;
			switch (i % 5) {
			case 0:
				key = 28;
				break;
			case 1:
				key = 3;
				break;
			case 2:
				key = 54;
				break;
			case 3:
				key = 4;
				break;
			default:
				key = 58;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}

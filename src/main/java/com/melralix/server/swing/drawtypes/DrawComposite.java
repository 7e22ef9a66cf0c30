/*
 * Converts a numeric composite mode into an AlphaComposite rule once, at construction, and
 * installs that rule on a Graphics2D when painted. The COMPOSITE_ constants name modes 0 to 13.
 * paint ignores a null graphics and prints any exception from AlphaComposite.getInstance rather
 * than propagating it.
 */
package com.melralix.server.swing.drawtypes;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;

public class DrawComposite extends PaintCommand {
	private final int compositeRule;

	public DrawComposite(int mode) {
		super();
		this.compositeRule = toAlphaRule(mode);
	}

	protected void paint(Graphics2D graphics) {
		if (graphics == null)
			return;
		try {
			// getInstance throws IllegalArgumentException for any rule outside AlphaComposite's 1
			// to 12, such as the 0 produced for mode 13 or unlisted modes. In that case the catch
			// prints the exception and the graphics keeps its current composite.
			graphics.setComposite(AlphaComposite.getInstance(this.compositeRule));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static final int COMPOSITE_CLEAR = 0;
	public static final int COMPOSITE_SRC = 1;
	public static final int COMPOSITE_SRC_OVER = 2;
	public static final int COMPOSITE_SRC_IN = 3;
	public static final int COMPOSITE_SRC_OUT = 4;
	public static final int COMPOSITE_SRC_ATOP = 5;
	public static final int COMPOSITE_DST = 6;
	public static final int COMPOSITE_DST_OVER = 7;
	public static final int COMPOSITE_DST_IN = 8;
	public static final int COMPOSITE_DST_OUT = 9;
	public static final int COMPOSITE_DST_ATOP = 10;
	public static final int COMPOSITE_XOR = 11;
	public static final int COMPOSITE_FALLBACK = 12;
	public static final int COMPOSITE_UNSUPPORTED = 13;

	/**
	 * Maps a composite mode to an AlphaComposite rule; unknown modes give 0.
	 */
	public static int toAlphaRule(int mode) {
		// When renderFlag is zero, each named mode maps to the AlphaComposite rule of the same
		// name. For example, COMPOSITE_SRC_IN (3) gives SRC_IN (5) and COMPOSITE_DST_OVER (7)
		// gives DST_OVER (4). COMPOSITE_FALLBACK gives SRC_OVER (3), and COMPOSITE_UNSUPPORTED or
		// any unlisted mode gives 0.
		int alphaRule = 0;
		int renderFlag = DrawCommand.renderFlag;
		switch (mode) {
		case 0:
			alphaRule = 1;
			if (renderFlag == 0)
				return alphaRule;
		case 1:
			alphaRule = 2;
			if (renderFlag == 0)
				return alphaRule;
		case 2:
			alphaRule = 3;
			if (renderFlag == 0)
				return alphaRule;
		case 3:
			alphaRule = 5;
			if (renderFlag == 0)
				return alphaRule;
		case 4:
			alphaRule = 7;
			if (renderFlag == 0)
				return alphaRule;
		case 5:
			alphaRule = 10;
			if (renderFlag == 0)
				return alphaRule;
		case 6:
			alphaRule = 9;
			if (renderFlag == 0)
				return alphaRule;
		case 7:
			alphaRule = 4;
			if (renderFlag == 0)
				return alphaRule;
		case 8:
			alphaRule = 6;
			if (renderFlag == 0)
				return alphaRule;
		case 9:
			alphaRule = 8;
			if (renderFlag == 0)
				return alphaRule;
		case 10:
			alphaRule = 11;
			if (renderFlag == 0)
				return alphaRule;
		case 11:
			alphaRule = 12;
			if (renderFlag == 0)
				return alphaRule;
		case 12:
			alphaRule = 3;
			if (renderFlag == 0)
				return alphaRule;
		case 13:
			alphaRule = 0;
		}
		return alphaRule;
	}

}

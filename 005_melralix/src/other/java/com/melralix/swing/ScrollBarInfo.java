/*
 * Captures scroll geometry: total and visible height and width plus the x and y offsets, all set
 * by the constructor and read through getters. Both toString and equals read the public static
 * enabled flag, which RenderingOptimization's constructor can also change. While that flag is
 * true, every toString call flips MozillaDOMWRSupports.enabled, and equals checks only the
 * argument's type.
 */
package com.melralix.swing;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

public class ScrollBarInfo {

	public ScrollBarInfo(int totalHeight, int currentHeight, int yPos,
			int totalWidth, int currentWidth, int xPos) {
		this.totalHeight = totalHeight;
		this.currentHeight = currentHeight;
		this.yPos = yPos;
		this.totalWidth = totalWidth;
		this.currentWidth = currentWidth;
		this.xPos = xPos;
	}
	
	public int getCurrentHeight() {
		return currentHeight;
	}

	public int getTotalHeight() {
		return totalHeight;
	}

	public int getYPos() {
		return yPos;
	}

	public int getCurrentWidth() {
		return currentWidth;
	}

	public int getTotalWidth() {
		return totalWidth;
	}

	public int getXPos() {
		return xPos;
	}
	
	public String toString(){
		// The flag is captured before the string is built, so the toggle below depends on its
		// state at entry.
		boolean cond = enabled;
		String result = decode("") + totalWidth + "" + totalHeight + ""	+ currentWidth + ""
				+ currentHeight + "" + xPos + "" + yPos + "";
		if (cond) {
			MozillaDOMWRSupports.enabled = !MozillaDOMWRSupports.enabled;
		}
		
		return result;
	}
	
	/**
	 * With enabled false, all six fields are compared: two instances differing only in xPos are
	 * unequal. With enabled true, any ScrollBarInfo equals any other.
	 */
	public boolean equals(Object obj) {
		boolean cond = enabled;
		if (!cond) {
			if (!(obj instanceof ScrollBarInfo)) {
				return false;
			}
			ScrollBarInfo sbi = (ScrollBarInfo) obj;
			if (!cond) {
				if (totalWidth != sbi.totalWidth)
					return false;
				if (!cond) {
					if (totalHeight != sbi.totalHeight)
						return false;
					if (!cond) {
						if (currentHeight != sbi.currentHeight)
							return false;
						if (!cond) {
							if (currentWidth != sbi.currentWidth)
								return false;
							if (!cond) {
								if (xPos != sbi.xPos)
									return false;
								if (!cond) {
									if (yPos != sbi.yPos)
										return false;
								}
							}
						}
					}
				}
			}
			return true;
		}
		// Reached only when enabled is true, so the result depends on type alone.
		return obj instanceof ScrollBarInfo;
	}

	/**
	 * Uses the same position-keyed XOR as the other decode helpers, but with its own cycle of five
	 * keys.
	 */
	private static String decode(String in) {
		char[] c = in.toCharArray();
		for (int i = 0; i < c.length; i++) {
			int key;
			switch (i % 5) {
				case 0: key = 11; break;
				case 1: key = 68; break;
				case 2: key = 106; break;
				case 3: key = 75; break;
				default: key = 112; break;
			}
			c[i] = (char) (c[i] ^ key);
		}
		return new String(c);
	}

	/**
	 * These are set only in the constructor; this class has no setters.
	 */
	protected int totalHeight, currentHeight, yPos, totalWidth, currentWidth, xPos;
	/**
	 * Shared by all instances and also written by RenderingOptimization's constructor.
	 */
	public static boolean enabled = false;
}

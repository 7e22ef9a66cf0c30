/*
 * Holds an immutable snapshot of vertical and horizontal scroll geometry: a total size, a current
 * size and a position for each axis. equals and hashCode compare and combine all six values.
 * toString and hashCode also read and update static counters, callCount here and
 * MozillaBrowserCanvas.debugMode, which every instance shares.
 */
package com.melralix.swing;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.support.EqualsBuilder;
import com.melralix.server.support.HashCodeBuilder;

public class ScrollBarInfo {

	private int totalHeight = 0;
	private int currentHeight = 0;
	private int yPos = 0;

	private int totalWidth = 0;
	private int currentWidth = 0;
	private int xPos = 0;
	/**
	 * Public and static, so every ScrollBarInfo and outside code share one counter.
	 */
	public static int callCount;

	/**
	 * Create a new instance of ScrollBarInfo 
	 * 
	 * @param totalHeight
	 * @param currentHeight
	 * @param yPos
	 * @param totalWidth
	 * @param currentWidth
	 * @param xPos
	 */
	public ScrollBarInfo ( int totalHeight, int currentHeight, int yPos, 
			int totalWidth, int currentWidth, int xPos )
	{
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
	@Override
	public String toString()
	{
		// callCount is read before the string is built, and debugMode is incremented afterwards
		// only if that earlier value was non-zero.
		int tempCall = callCount;
		String ret = unscramble("") + totalWidth + 
			"" + totalHeight + "" + currentWidth + "" + currentHeight + 
			"" + xPos + "" + yPos + "";
		if (tempCall != 0)
		{
			MozillaBrowserCanvas.debugMode++;
		}
		return ret;
	}
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof ScrollBarInfo)
		{
			return isEqualTo ((ScrollBarInfo)o);
		}
		return false;
	}
	private boolean isEqualTo(ScrollBarInfo other)
	{
		// Covers the same six fields as hashCode, so equal instances hash alike.
		return new EqualsBuilder()
		.append(totalHeight, other.totalHeight)
		.append(currentHeight, other.currentHeight)
		.append(yPos, other.yPos)
		.append(totalWidth, other.totalWidth)
		.append(currentWidth, other.currentWidth)
		.append(xPos, other.xPos)
		.isEqual();
	}
	@Override
	public int hashCode()
	{
		int tempCall = callCount;
		int ret =new HashCodeBuilder()
		.append(totalHeight)
		.append(currentHeight)
		.append(yPos)
		.append(totalWidth)
		.append(currentWidth)
		.append(xPos)
		.toHashCode();
		// callCount advances by one per hashCode call only while debugMode is non-zero. The hash
		// value returned does not depend on either counter.
		if (MozillaBrowserCanvas.debugMode != 0)
		{
			tempCall++;
			callCount = tempCall;
		}
		return ret;
	}
	/**
	 * Each character is XOR-ed with a key from a five-entry cycle based on its index modulo 5.
	 */
	private static String unscramble(String scrambled)
	{
		char[] temp = scrambled.toCharArray();
		int length = temp.length;
		for (int i = 0; i < length ; i++)
		{
			int mod = i % 5;
			int val = 17;
			if (mod == 0)
			{
				val = 100;
			}
			else if (mod == 1)
			{
				val = 82;
			}
			else if (mod == 2)
			{
				val = 72;
			}
			else if (mod == 3)
			{
				val = 53;
			}
			else if (mod == 4)
			{
				val = 17;
			}
			temp[i] = (char) (((int) temp[i]) ^ val);
		}
		return new String(temp); 
	}

}

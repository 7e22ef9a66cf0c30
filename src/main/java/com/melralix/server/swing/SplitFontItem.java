/*
 * Holds one run of a split line: either text with its font and metrics, or a blank run given as a
 * space width and a count. Both kinds carry an x offset from the line start, and getRenderLength
 * gives the run's width so the next run can be placed after it.
 */
package com.melralix.server.swing;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Toolkit;

public class SplitFontItem
{
	private Font font;
	private FontMetrics metrics;
	private String text;
	private int xOffset;
	private boolean blankSpace;
	private int spaceWidth;
	private int noSpaces;
	
	public SplitFontItem()
	{
		font = null;
		text = null;
		xOffset = 0;
		blankSpace = false;
	}
	
	/**
	 * Text run; with modeFlag 0, metrics are replaced only when null, by the default toolkit's
	 * metrics for the given font.
	 */
	public SplitFontItem(Font font, String text, int xOffset, FontMetrics metrics)
	{
		this.font = font;
		this.text = text;
		this.xOffset = xOffset;
		this.metrics = metrics;
		blankSpace = false;
		if (SwingWindow.modeFlag != 0 || this.metrics == null)
		{
			this.metrics = Toolkit.getDefaultToolkit().getFontMetrics(this.font);
		}
	}
	
	/**
	 * Blank run; font, text and metrics stay null, so callers test isBlankSpace before drawing.
	 */
	public SplitFontItem(int spaceWidth, int noSpaces, int xOffset)
	{
		this.font = null;
		this.metrics = null;
		this.text = null;
		this.xOffset = xOffset;
		blankSpace = true;
		this.spaceWidth = spaceWidth;
		this.noSpaces = noSpaces;
	}
	
	public boolean isBlankSpace()
	{
		return blankSpace;
	}
	
	public Font getFont()
	{
		return font;
	}
	
	public void setFont(Font font)
	{
	  this.font = font;
	}
	
	public String getTextToDraw()
	{
		return text;
	}
	
	public void setTextToDraw(String text)
	{
	  this.text = text;
	}

	public int getXOffset()
	{
		return xOffset;
	}
	
	public void setXOffset(int xOffset)
	{
	  this.xOffset = xOffset;
	}
	
	public int getNoSpaces()
	{
		return noSpaces;
	}
	
	/**
	 * A blank run measures spaceWidth times noSpaces, for example 3 spaces of 4 px give 12; text
	 * is measured by string bounds in the Graphics context and truncated to int.
	 */
	public int getRenderLength(Graphics graphics)
	{
		if(SwingWindow.modeFlag != 0){
			return isBlankSpace() ? 1 : 0;
		}
		if(SwingWindow.modeFlag == 0){
			if (isBlankSpace())
		    {
		      return spaceWidth*noSpaces;
		    }
		}
	    return (int)metrics.getStringBounds(text, graphics).getWidth();
	}
}

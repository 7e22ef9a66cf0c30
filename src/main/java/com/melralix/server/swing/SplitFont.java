/*
 * Splits a line of text into a left-to-right list of runs so that characters the primary font
 * cannot show are drawn with a fallback font from the metrics' font list. Consecutive non-space
 * characters sharing a font become one word item, and each run of spaces becomes one blank item
 * holding its count. Every item's x offset is the right edge of the item before it, taken from
 * getTotalWidth while the list grows, so offsets add up widths. The constructor splits at once,
 * and later width and paint calls use the Graphics it was given.
 */
package com.melralix.server.swing;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

public class SplitFont
{
	/**
	 * SplitFontItem runs in drawing order; the last one's right edge is where the next run starts.
	 */
	Vector items = new Vector();
	SwingFontMetrics fontMetrics;
	/**
	 * Size of fontList when constructed; fonts added to the list later are not searched by
	 * pickFontForCharacter.
	 */
	int fontCount;
	Graphics graphics;

	public SplitFont(String text, SwingFontMetrics fontMetrics, Graphics graphics)
	{
		this.fontMetrics = fontMetrics;
		fontCount = fontMetrics.fontList.size();
		this.graphics = graphics;
		splitFontRemovingSpaces(text);
	}

	/**
	 * Example with a primary font that shows every character: "ab  c" gives word "ab" at offset 0,
	 * then a blank item of 2 spaces at width("ab"), then word "c" at width("ab") plus twice the
	 * space width.
	 */
	public void splitFontRemovingSpaces(String p_text)
	{
		String newWord = "";
		Font currentFont = fontMetrics.currentFont;
		FontMetrics currentFontMetrics = fontMetrics.fontMetrics;
		char[] chars = null;
		// Starts at -1, the primary font's code, so a first run in the primary font causes no
		// empty flush.
		int currentFontPicked = -1;
		int spaces = 0;
		boolean previousWasSpace = false;
		if(SwingWindow.modeFlag == 0){
			if(p_text == null) return;
		}
		if(SwingWindow.modeFlag == 0){
			if (p_text.length() <= 0)
				return;
		}
		chars = p_text.toCharArray();

		for (int i = 0; i < chars.length; i++)
		{
			if(SwingWindow.modeFlag != 0){
				previousWasSpace = chars[i] != 0;
				break;
			}
			if (chars[i] == ' ')
			{
				if (!previousWasSpace)
				{
					previousWasSpace = true;
					// A leading space reaches here with an empty newWord, so the list then starts
					// with an empty-text item at offset 0.
					SplitFontItem newItem = new SplitFontItem(currentFont, newWord, getTotalWidth(), currentFontMetrics);
					items.add(newItem);
					newWord = "";
					// Reset before the increment below, so the first space of a run counts as 1.
					spaces = 0;
				}
				spaces++;
				continue;
			}
			
			if (previousWasSpace)
			{
				previousWasSpace = false;
				// The blank item is added only when a non-space ends the run, so it holds the
				// whole run's count.
				SplitFontItem newItem = new SplitFontItem((int)fontMetrics.GetSpaceWidth(), spaces, this.getTotalWidth());
				items.add(newItem);
			}
			int fontPicked = pickFontForCharacter(chars[i]);
			// A font change inside a word closes the current piece, so one word can yield several
			// items.
			if (currentFontPicked != fontPicked)
			{
				if (newWord != null && newWord.length() > 0)
				{
					SplitFontItem newItem = new SplitFontItem(currentFont, newWord, getTotalWidth(), currentFontMetrics);
					items.add(newItem);
					newWord = "";
				}
				currentFontPicked = fontPicked;
				if (currentFontPicked == -1)
				{
					currentFont = fontMetrics.currentFont;
					currentFontMetrics = fontMetrics.fontMetrics;
				} else
				{
					currentFont = (Font)fontMetrics.fontList.elementAt(currentFontPicked);
					// Null makes the SplitFontItem constructor fetch metrics for this fallback
					// font.
					currentFontMetrics = null;
				}
			}
			newWord += chars[i];
		}

		// Flushes the last pending run; trailing spaces end the list as a blank item.
		if (previousWasSpace)
		{
			SplitFontItem newItem2 = new SplitFontItem((int)fontMetrics.GetSpaceWidth(), spaces, this.getTotalWidth());
			items.add(newItem2);
		} else
		{
			SplitFontItem newItem2 = new SplitFontItem(currentFont, newWord, getTotalWidth(), currentFontMetrics);
			items.add(newItem2);
		}
	}

	/**
	 * Returns -1 when the primary font can display c, else the index of the first of the first
	 * fontCount fonts that can; if none can, -1 again, so the primary font is used anyway.
	 */
	public int pickFontForCharacter(char c)
	{
		boolean word = fontMetrics.currentFont.canDisplay(c);
		if(SwingWindow.modeFlag != 0){
			return word ? 1 : 0;
		}
		if (word)
			return -1;
		for (int i = 0; i < fontCount; i++)
		{
			Font f = (Font)fontMetrics.fontList.elementAt(i);
			word = false;
			if(SwingWindow.modeFlag == 0) 
				word = f.canDisplay(c);
			if (word)
				return i;
		}

		return -1;
	}

	public int getListSize()
	{
		return items.size();
	}

	/**
	 * Right edge of the last item (its offset plus its rendered width), or 0 for an empty list.
	 */
	public int getTotalWidth()
	{
		Object obj = items;
		if(SwingWindow.modeFlag == 0) {
			if (items.size() < 1)
				return 0;
		
			obj = items.elementAt(items.size() - 1);
		}
		SplitFontItem item = (SplitFontItem)obj;
		return item.getXOffset() + item.getRenderLength(graphics);
	}

	public int getMaxAscent()
	{
		return 0;
	}

	public int getMaxDescent()
	{
		return 0;
	}

	/**
	 * Each word item is drawn at x plus its stored offset with its own font; blank items draw
	 * nothing because the offsets already include their width. The Graphics keeps the last word's
	 * font afterwards.
	 */
	public void paintString(int x, int y)
	{
		int len = items.size();
		int currentX = x;
		
		for (int i = 0; i < len; i++ ){
			SplitFontItem item = (SplitFontItem)items.elementAt(i);
			if(SwingWindow.modeFlag == 0)
				if (!item.isBlankSpace())
				{
					graphics.setFont(item.getFont());
					graphics.drawString(item.getTextToDraw(), currentX + item.getXOffset(), y);
				}
			
			if(SwingWindow.modeFlag != 0) break;
		}
		
	}

	public void paintStringWithSpacing(int x, int y, int spaces[])
	{			int arrayPos = 0;
				int len = items.size();
				int currentX = x;
			int list = 0;
			while(list < len){
				if(SwingWindow.modeFlag != 0)	{
					list = 0;
				}
				SplitFontItem item = (SplitFontItem)items.elementAt(list);
				boolean isSpace = item.isBlankSpace();
				
				if(SwingWindow.modeFlag == 0)
					if (isSpace)
					{
					int swing = 0;
						while(swing < item.getNoSpaces()){
							currentX += spaces[arrayPos++];
							swing++;
							if(SwingWindow.modeFlag != 0) break;
						}
					}
					else
					{
						graphics.setFont(item.getFont());
						String chars = item.getTextToDraw();
						int letterpos = 0;
						
						while(letterpos < chars.length()){
							if(SwingWindow.modeFlag != 0)	{
								letterpos = 0;
							}
							String ch = "" + chars.charAt(letterpos);
							graphics.drawString(ch, currentX, y);
							currentX += spaces[arrayPos++];
							letterpos++;
							if(SwingWindow.modeFlag != 0) break;
						}
					}
				list++;
				if(SwingWindow.modeFlag != 0) break;
			}
		
		
	}
}

/*
 * Sorts up to four fonts of one family into plain, bold, italic and bold-italic slots, then
 * derives sized fonts from them. addFont accepts a font only if its lowercased name starts with
 * the family, and it classifies the rest of the name by searching for marker substrings. Each slot
 * is filled once. deriveFont uses the slot for the requested style and falls back to plain.
 */
package com.melralix.server.swing.font;

import java.awt.Font;

public class FontFamilyObject
{
	String family;
	
	Font plain, bold, boldItalic, italic;
	
	public FontFamilyObject(String family)
	{
		// Lowercasing here makes the prefix test in addFont case-insensitive.
		this.family = family.toLowerCase();
	}
	
	public boolean addFont(Font f)
	{
		if (f == null)
			return false;
		String name = f.getName().toLowerCase();

		if (name.startsWith(family))
		{
			// Only the part after the family prefix is searched, so markers inside the family name
			// itself are ignored.
			name = name.substring(family.length());
						
			int boldIndex = name.indexOf(decodeString("")), boldItalicIndex = name.indexOf(decodeString(""));

			// A bold marker takes priority: the font goes to boldItalic if either extra marker is
			// also found, otherwise to bold. Italic is tested only when no bold marker exists.
			if (boldIndex >= 0)
			{
				if (boldItalicIndex >= 0 || name.indexOf(decodeString("")) >= 0)
				{
					if (boldItalic != null)
						return false;

					boldItalic = f;
				}
				else
				{
					if (bold != null)
						return false;

					bold = f;
				}

				return true;
			}

			int italicIndex = name.indexOf(decodeString(""));

			if (italicIndex >= 0 || name.indexOf(decodeString("")) >= 0)
			{
				if (italic != null)
					return false;

				italic = f;

				return true;
			}

			// An unmarked name fills plain only once; a second unmarked font falls through to
			// return false.
			if (plain == null)
			{
				plain = f;
				return true;
			}
		}
		
		return false;
	}
	
	public Font deriveFont(int style, int size)
	{
		Font ret = null;
		
		switch (style)
		{
			case Font.BOLD:
				
				if (bold != null)
					ret = bold.deriveFont(style, size);
				break;
				
			case Font.ITALIC:
				
				if (italic != null)
					ret = italic.deriveFont(style, size);
				break;
				
			case (Font.ITALIC | Font.BOLD):
				
				if (boldItalic != null)
					ret = boldItalic.deriveFont(style, size);
				break;
		}
		
		// PLAIN, any other style value, or an empty slot falls back to plain; the result is null
		// when plain is also unset.
		if (ret == null)
		{
			if (plain != null)
				ret = plain.deriveFont(style, size);
		}
		
		return ret;
	}

    /**
     * Each char is XORed with one of five masks picked by index mod 5, so applying it twice
     * restores the input.
     */
    private static String decodeString(String str)
    {
        char[] chars = str.toCharArray();
        int len = chars.length;
        for (int i=0; i<len; i++)
        {
            int mask = 0;
            switch (i % 5)
            {
            case 0: mask = 60; break;
            case 1: mask = 35; break;
            case 2: mask = 41; break;
            case 3: mask = 90; break;
            default: mask = 51; break;
            }
            chars[i] = (char)(chars[i] ^ mask);
        }
        return new String(chars);
    }
}

/*
 * Holds up to four fonts of one family, one per style slot (plain, bold, italic, bold italic), and
 * derives sized fonts from them. addFont sorts a font into a slot by searching what follows the
 * family name in the font's own name, and keeps only the first font per slot. deriveFont picks the
 * slot for the requested style and falls back to the plain font when that slot is empty.
 */
package com.melralix.server.swing.font;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Font;

public class FontFamilyObject {
	
	String familyName;
	Font plainFont;
	Font boldFont;
	Font boldItalicFont;
	Font italicFont;
	
	public FontFamilyObject(String family){
		// Lower-cased so it can be compared with the lower-cased font names in addFont.
		familyName = family.toLowerCase();
	}

	/**
	 * Returns true when the font filled an empty slot. A font whose slot is already taken is
	 * dropped, and the first one stays in place.
	 */
	public boolean addFont(Font font){
		boolean flag = NativeMozillaLibrary.abortRequested;
		boolean anySet = false;
		if(!flag && font==null){
			return anySet;
		}
		String name = font.getName().toLowerCase();
		if(flag){
			return name.startsWith(familyName);
		}
		if(name.startsWith(familyName)){
			// Only the part after the family name is searched, so words inside the family name
			// itself cannot choose a slot.
			String extra = name.substring(familyName.length());
			int i = extra.indexOf(decodeString(""));
			if(i>=0){
				i = extra.indexOf(decodeString(""));
				if(i<0){
					i = extra.indexOf(decodeString(""));
				}
				if(i>=0){
					if(boldItalicFont==null){
						boldItalicFont=font;
						anySet=true;
					}
				}
				else if(boldFont==null){
					boldFont=font;
					anySet=true;
				}
			}
			else{
				i = extra.indexOf(decodeString(""));
				if(i<0){
					i = extra.indexOf(decodeString(""));
				}
				if(i>=0){
					if(italicFont==null){
						italicFont=font;
						anySet=true;
					}
				}
				else if(plainFont==null){
					plainFont=font;
					anySet=true;
				}
			}
		}
		return anySet;
	}
	/**
	 * BOLD, ITALIC and BOLD+ITALIC each select their own slot. Other values, including PLAIN,
	 * match no case and go to the plain fallback below. The size is widened to float, so
	 * Font.deriveFont(int, float) is the method called.
	 */
	public Font deriveFont(int style, int size){
		boolean flag = NativeMozillaLibrary.abortRequested;
		Font font = null;
		switch(style){
			case Font.BOLD:
				if(flag){
					font = boldFont;
				}
				else if(boldFont!=null){
					font = boldFont.deriveFont(style, size);
				}
				break;
			case Font.ITALIC:
				if(flag){
					font = italicFont;
				}
				else if(italicFont!=null){
					font = italicFont.deriveFont(style, size);
				}
				break;
			case Font.BOLD+Font.ITALIC:
				if(flag){
					font = boldItalicFont;
				}
				else if(boldItalicFont!=null){
					font = boldItalicFont.deriveFont(style, size);
				}
				break;
		}
		// Fallback: the plain face is derived with the requested style, so deriveFont(Font.BOLD,
		// 12) on a family with no bold slot gives a bold-styled plain font. The result is null
		// when neither slot holds a font.
		if(!flag && font==null){
			font = plainFont;
			if(font!=null){
				font = plainFont.deriveFont(style, size);
			}
		}
		if(MozillaDOMWRSupports.enabled){
			NativeMozillaLibrary.abortRequested = !flag;
		}
		return font;
	}
	// XOR-decodes a string with a repeating five-value key
	private static String decodeString(String s){
		
		char[] chars = s.toCharArray();
		char c;
		for(int i = 0; i < chars.length; ++i){
			c = chars[i];
			switch(i % 5){
				case 0: 
					c ^= 72;
					break;
				case 1: 
					c ^= 14;
					break;
				case 2: 
					c ^= 56;
					break;
				case 3: 
					c ^= 111;
					break;
				default: 
					c ^= 75;
			}
			chars[i] = c;
		}
		return new String(chars);
	}
}

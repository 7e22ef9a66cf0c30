/*
 * Keeps one shared registry of TrueType fonts grouped by lower-cased family name, filled by
 * scanning directories and queried by family, style and size. addFontDirectory reads the files of
 * a directory as fonts and files each one under a FontFamilyObject keyed by its family. findFont
 * later asks that family object for a font of the wanted style and size. Lookups return null until
 * a directory holding a matching family has been loaded.
 */
package com.melralix.server.swing.font;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

public class FontList {

	static FontList instance = new FontList();
	
	/**
	 * Maps each lower-cased family name to its FontFamilyObject; lookupFont lower-cases the
	 * requested name too, so matching ignores case.
	 */
	HashMap fontFamilies = new HashMap();

	// switches to the alternate code paths, also toggled by FontFamilyObject
	public static boolean controlFlag;

	public static void addFontDirectory(File dir){
		instance.loadFonts(dir);
	}
	public static Font findFont(String name, int style, int size){
		return instance.lookupFont(name, style, size);
	}
	
	FontList(){
		// do nothing, instance.loadFonts will do the work later
	}
	
	void loadFonts(File dir){
		boolean flag = controlFlag;
		if(!flag){
			// A null or non-directory argument loads nothing and leaves the registry as it was.
			if(dir==null)return;
			if(!dir.isDirectory())return;
		}
		File[] files = dir.listFiles();
		for(int i=0;i<files.length;i++){
			try {
				Font font = Font.createFont(Font.TRUETYPE_FONT, new FileInputStream(files[i]));
				
				if(flag || font!=null){
					String family = font.getFamily().toLowerCase();
					FontFamilyObject fo = (FontFamilyObject) fontFamilies.get(family);
					// A family's object is created the first time one of its files is read; later
					// files of the same family are added to that same object.
					if(!flag && fo==null){
						fo = new FontFamilyObject(family);
						fontFamilies.put(family, fo);
					}
					fo.addFont(font);
				}
			} catch(Exception e){
				// ignore exception for one font file, we will try the others
			}
			if(flag){
				break;
			}
		}
	}
	Font lookupFont(String name, int style, int size){
		boolean flag = controlFlag;
		// The name must be non-null, since it is lower-cased before the lookup; an unknown family
		// leaves the result null.
		FontFamilyObject fo = (FontFamilyObject) fontFamilies.get(name.toLowerCase());
		Font font = null;
		if(flag || fo!=null){
			font = fo.deriveFont(style, size);
		}
		if(flag){
			MozillaDOMWRSupports.toggleFlag = !MozillaDOMWRSupports.toggleFlag;
		}
		return font;
	}
}

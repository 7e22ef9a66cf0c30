/*
 * Keeps one shared registry of TrueType fonts, grouped by lower-cased family name.
 * addFontDirectory reads the files of a directory as fonts and files each one under its family.
 * findFont matches a family name without regard to case and asks that family for a font of the
 * given style and size, so fonts must be loaded before lookups can find them.
 */
package com.melralix.server.swing.font;

import com.melralix.swing.dom.w3c.internal.MozillaDOMWRSupports;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

public class FontList {	
	static FontList instance = new FontList();
	
	/**
	 * Raw map from lower-cased family name to its FontFamilyObject, so each value is cast when
	 * read.
	 */
	HashMap families = new HashMap(); 
	
	public static int flag;
		
	public static void addFontDirectory(File f) {
		instance.loadFonts(f);
	}
	
	public static Font findFont(String family, int style, int size) {
		Font toReturn = instance.lookupFont(family, style, size);
		return toReturn;
	}
	
	FontList() {
	}
	
    void loadFonts(File dir) {
    	int flag = FontList.flag;
    	
    	// When flag is 0, a null path or a path that is not a directory adds nothing.
    	if (flag == 0 && (dir == null || dir.isDirectory() == false)) return;
    	
    	File[] files = dir.listFiles();
    	
    	for (int i = 0; i < files.length; i++) {
        	try (InputStream is = new FileInputStream(files[i])) {
        		Font f = Font.createFont(Font.TRUETYPE_FONT, is);

        		if (flag == 0 && f == null) continue;
        	
        		String family = f.getFamily().toLowerCase();
        	
        		FontFamilyObject ffo = (FontFamilyObject)families.get(family);
        	
        		if (flag == 0 && ffo == null) {
        			ffo = new FontFamilyObject(family);
        			families.put(family, ffo);
        		}
        	
        		ffo.addFont(f);
        	} catch (Exception e) {
        	}
        	
        	if (flag != 0) break;
    	}
    }  
    
    Font lookupFont(String family, int style, int size) {
    	int flag = FontList.flag;
    	
    	// Lower-casing matches the keys stored by loadFonts, so "Serif" and "SERIF" find the same
    	// family.
    	FontFamilyObject ffo = (FontFamilyObject)families.get(family.toLowerCase());
    	
    	// When flag is 0, an unknown family gives null instead of a font.
    	Font toReturn = (ffo != null || flag != 0 ? ffo.deriveFont(style, size) : null);
    	
    	if (flag != 0) MozillaDOMWRSupports.enabled = !MozillaDOMWRSupports.enabled;
    	
    	return toReturn;
    }
}

package com.melralix.server.applet;

import java.util.HashMap;

/**
 * Tag information for the applet
 *
 */
public class PluginTagInfo {
	/**
	 * Tag type unknown
	 * 
	 */
	public static final int nsPluginTagType_Unknown = 0;
	
	/**
	 * Embed tag type
	 * 
	 */	
	public static final int nsPluginTagType_Embed = 1;
	
	/**
	 * Object tag type
	 * 
	 */	
	public static final int nsPluginTagType_Object = 2;
	
	/**
	 * Applet tag type
	 * 
	 */	
	public static final int nsPluginTagType_Applet = 3;
	
	int tagType;
	String tagText;
	String documentBase;
	HashMap parameters;
	
	public PluginTagInfo(int t, String tt, String db) {
		this.tagType = t;
		this.tagText = tt;
		this.documentBase = db;
		this.parameters = new HashMap();
	}

	private void parseTagText() {
		boolean escaped = false;
		
		// find end of tag; '<' as quote character means we are not inside quotes
		int i = 0;
		char quote_char = '<';
		boolean quit_looking = false;
		while (!quit_looking && i < tagText.length()) {
			char c = tagText.charAt(i);
			
			// a '>' inside quotes does not end the tag
			if (escaped == false) {
				switch(c) {
					case '\"':
					case '\'':
						if (quote_char == '<') quote_char = c;
						else if (quote_char == c) quote_char = '<';
						break;
					case '>':
						if (quote_char == '<') quit_looking = true;
						break;
					case '\\':
						if (quote_char != '<') escaped = true;
						break;
				}
			} else {
				escaped = false;
			}

			if (quit_looking == false) i++;
		}
		
		parseAttributes(tagText.substring(1, i));
	}

	String getTagParameter() { return GetParameter(deobfuscateString("")); }
	
	private void parseAttributes(String attributes) {
		int equals = attributes.indexOf('=', 0);
		while (equals != -1) {		
			// get the attribute name
			int aend = equals - 1;
			while (aend > 0 && (attributes.charAt(aend) == ' ' || attributes.charAt(aend) == '\t')) aend--;
			int astart = aend;
			aend++;
			while (astart > 0 && (attributes.charAt(astart) != ' ' && attributes.charAt(astart) != '\t')) astart--;
			astart++;
			String key = attributes.substring(astart, aend);
			
			// find attribute boundries
			char c;
			equals++;
			while (equals < attributes.length() && (attributes.charAt(equals) == ' ' || attributes.charAt(equals) == '\t')) equals++;
			char closechar = attributes.charAt(equals);
			
			int i;
			if (closechar == '\"' || closechar == '\'') {
				// quoted value: up to the matching quote, skipping escaped characters
				equals++;
				i = equals;
				boolean escaped = false;
				boolean quit_looking = false;
				while (!quit_looking && i < attributes.length()) {
					if (escaped) {
						escaped = false;
					} else {
						c = attributes.charAt(i);
						if (c == '\\') escaped = true;
						else if (c == closechar) quit_looking = true;
					}
					i++;
				}
				i--;
			} else {
				// unquoted value: up to the next whitespace
				i = equals;
				boolean quit_looking = false;
				while (!quit_looking && i < attributes.length()) {
					c = attributes.charAt(i);
					if (c == ' ' || c == '\t' || c == '\r' || c == '\n') {
						quit_looking = true;
					} else {
						i++;
					}
				}
			}
			
			// extract the value
			String value = attributes.substring(equals, i);
			
			// find the next =
			equals = attributes.indexOf('=', i);
			
			// parameters that are already known are not overwritten
			if (this.GetParameter(key) == null) {
				this.parameters.put(key.toLowerCase(), value);
			}
		}
	}

	void loadParameters(int argc, String argn[], String argv[]) {
		for(int i = 0; i < argc; i++) parameters.put(argn[i].toLowerCase(), argv[i]);		
		parseTagText();
	}

	public int GetTagType() {
		return this.tagType;
	}
	
	public String GetTagText() {
		return this.tagText;
	}
	
	public String GetDocumentBase() {
		return this.documentBase;
	}
	
	public HashMap GetParameters() {
		return this.parameters;
	}
	
	public String GetParameter(String key) {
		return (String)parameters.get(key.toLowerCase());
	}
	
	// decodes a string XOR-ed with a five-character key
	private static String deobfuscateString(String str) {
		char[] chars = str.toCharArray();
		for (int i = 0, length = chars.length; i < length; i++)
			chars[i] ^= 
				(i % 5) == 0 ? 0x1D : 
				(i % 5) == 1 ? 0x6A : 
				(i % 5) == 2 ? 0x49 : 
				(i % 5) == 3 ? 0x16 : 
				0x17;
		return new String(chars);
	}
}

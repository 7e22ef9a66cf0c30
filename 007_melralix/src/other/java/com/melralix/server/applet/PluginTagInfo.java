/*
 * Holds one tag's type, raw source text and name, plus a map of its attributes keyed by
 * lower-cased name. putAttributes first stores the caller's name/value pairs, then
 * extractAttributes finds the end of the start tag in the raw source and hands the text inside it
 * to parseAttributes. parseAttributes adds only names that are not already present, so explicit
 * pairs win over parsed ones and, within the source, the first occurrence of a name wins.
 * getAttribute lower-cases its argument, so lookups ignore case.
 */
package com.melralix.server.applet;

import java.util.HashMap;

public class PluginTagInfo {

	public static final int TAG_TYPE_0 = 0;

	public static final int TAG_TYPE_1 = 1;	

	public static final int TAG_TYPE_2 = 2;


	public static final int TAG_TYPE_3 = 3;


	int type;

	/**
	 * The raw tag text that extractAttributes scans; its character at index 0 is dropped before
	 * parsing.
	 */
	String source;

	String name;

	/**
	 * Keys are lower-cased on every insertion; values are stored as given.
	 */
	HashMap attributes;


	public PluginTagInfo(int type, String source, String name) {
		this.type = type;
		this.source = source;
		this.name = name;
		this.attributes = new HashMap();
	}

	/**
	 * Scans the source up to the closing '>' of the start tag, skipping quoted
	 * parts and escaped characters, and parses the attributes found there.
	 */
	private void extractAttributes(){
		// escapeState 1 means the previous character was a backslash inside quotes, so the current
		// character is passed over without being interpreted.
		int escapeState = 0;
		boolean tagEnd = false;
		// '<' marks "outside any quoted value"; otherwise this holds the quote that opened the
		// current value, so a ' inside "..." does not close it.
		char valueQuote =  '<';

		int curLoc = 0;		
		
		while(!tagEnd && curLoc < source.length()){
			char curChar = source.charAt(curLoc);
	
			if(escapeState == 0 ){
				
				switch(curChar){
				case '"':
				case '\'':					
					if(valueQuote == '<')
						valueQuote = curChar;
					else if(valueQuote == curChar)
						valueQuote = '<';
					break;
				// A '>' ends the tag only outside quotes: in <a title="x>y" b=1> the first '>' is
				// inside the quotes, so scanning goes on to the second.
				case '>':
					if(valueQuote == '<'){
						tagEnd = true;
					}
					break;
				case '\\':
					if(valueQuote != '<')
						escapeState = 1;
					break;
				default:
					break;			
				}
				
			}else{
				escapeState = 0;
			}	
			// curLoc is left on the '>' so the substring below excludes it; with no '>' the loop
			// ends at source.length().
			if(!tagEnd)
				curLoc++;
		}

		// Drops the first character and the closing '>': "<applet code=\"A.class\" width=300>"
		// becomes "applet code=\"A.class\" width=300".
		String attrEvalString = source.substring(1,curLoc);
		parseAttributes(attrEvalString);
	}


	/**
	 * Returns the attribute whose name is the constant decoded here, or null when the tag lacks
	 * it.
	 */
	String getSourceValue(){
		return getAttribute(decodeString(""));		
	}

	/**
	 * For each '=', walks back over blanks to find the end of the name, then back to the preceding
	 * blank to find its start, then reads the value forward. Tracing "applet code=\"A.class\"
	 * width=300" gives code -> A.class, then the next '=' gives width -> 300.
	 */
	private void parseAttributes(String attrEvalString) {
		int eqIndex = attrEvalString.indexOf('=',  0);

		while (eqIndex != -1) {
			int i;
			
			for (i = eqIndex - 1; i > 0; i--) {
				if ((attrEvalString.charAt(i) != ' ') && (attrEvalString.charAt(i) != '\t'))
					break;
			}

			int lastAttrIndex = i + 1;

			for (i = lastAttrIndex - 1; i > 0; i--) {
				if ((attrEvalString.charAt(i) == ' ') || (attrEvalString.charAt(i) == '\t'))
					break;			
			}

			String attrName = attrEvalString.substring(i + 1, lastAttrIndex);
			int firstValueIndex = eqIndex + 1;

			for (i = firstValueIndex; i < attrEvalString.length(); i++) {
				if ((attrEvalString.charAt(i) != ' ') && (attrEvalString.charAt(i) != '\t'))
					break;			
			}

			// The value starts at the first non-blank after '='; an opening quote is remembered
			// and stepped over, so the value ends at the matching quote.
			char firstValueChar = attrEvalString.charAt(i);
			char quoteChar = ' ';

			if ((firstValueChar == '\"') || (firstValueChar == '\'')) quoteChar = firstValueChar;
			if (quoteChar != ' ')  i++;

			int lastValueIndex = i;

			if (quoteChar == ' ') {
				// unquoted values end at the next whitespace
				while ((lastValueIndex < attrEvalString.length())
						&& (attrEvalString.charAt(lastValueIndex) != ' ') && (attrEvalString.charAt(lastValueIndex) != '\t')
						&& (attrEvalString.charAt(lastValueIndex) != '\r') && (attrEvalString.charAt(lastValueIndex) != '\n')) {
					lastValueIndex++;
				}
			} else {
				boolean quoteOpen = false;
				boolean escOpen = false;

				while ((lastValueIndex < attrEvalString.length()) && (!quoteOpen)) {
					if (escOpen == false) {
						// Inside a quoted value a backslash (char 92) makes the next character
						// literal, so an escaped quote does not end the value.
						if (attrEvalString.charAt(lastValueIndex) == 92) escOpen = true;
						else {
							if (attrEvalString.charAt(lastValueIndex) == quoteChar) quoteOpen = true;
						}
					} else {
						escOpen = false;
					}

					lastValueIndex++;
				}

				// The loop stops one past the closing quote; stepping back keeps that quote out of
				// the value.
				lastValueIndex--;
			}

			String value = attrEvalString.substring(i, lastValueIndex);

			// Searching on from the value's end keeps '=' characters inside a value from being
			// read as new attributes.
			eqIndex = attrEvalString.indexOf('=', lastValueIndex);

			// getAttribute lower-cases the name, so a later "CODE" after "code" is ignored.
			if (getAttribute(attrName) == null)
				attributes.put(attrName.toLowerCase(), value);
		}
	}



	/**
	 * Reads the first numAttrs entries of both arrays, so each must be at least that long; a later
	 * duplicate name here overwrites an earlier one.
	 */
	void putAttributes(int numAttrs, String[] attrNames, String[] attrValues){
		for(int i=0; i<numAttrs; i++){
			attributes.put(attrNames[i].toLowerCase(), attrValues[i]);
		}

		extractAttributes();
	}

	public int getType() {
		return type;
	}

	public String getSource() {
		return source;
	}

	public String getName() {
		return name;
	}

	public HashMap getAttributes() {
		return attributes;
	}

	public String getAttribute(String name) {
		return (String)attributes.get(name.toLowerCase());
	}



    /**
     * XORs each character with one of five keys chosen by its index mod 5, so applying it twice
     * returns the input.
     */
    private static String decodeString(String encodedString) {
    	char[] chars = encodedString.toCharArray();
    	for (int i = 0, n = chars.length; i < n; i++) {
    	   int decodingKey = ((i % 5)==0) ? 102 :
    	                     ((i % 5)==1) ? 90 : ((i % 5)==2) ? 51 :
    	                     ((i % 5)==3) ? 66 : 99;
		chars[i] = (char)(chars[i] ^ decodingKey);
	}
	return new String(chars);
    }

}

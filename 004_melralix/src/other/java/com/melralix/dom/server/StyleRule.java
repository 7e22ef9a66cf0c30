package com.melralix.dom.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;

/**
 * this class represents a css rule from a browser stylesheet
 */
public class StyleRule implements IStyleRule {
	/** the current browser instance */
	IBrowserCanvas canvas;
	/** the ID number of this rule */
	int ruleIndex;
	
	/**
	 * standard constructor
	 * @param canvas the current browser instance
	 * @param ruleIndex the ID number of this rule
	 */
	public StyleRule(IBrowserCanvas canvas, int ruleIndex) {
		this.canvas = canvas;
		this.ruleIndex = ruleIndex;
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IStyleRule#getSelectorText()
	 */
	public String getSelectorText() {
		return canvas.executeScriptWithReturn(xorDecode("")+ruleIndex+xorDecode(""));
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IStyleRule#getCSSText()
	 */
	public String getCSSText() {
		return canvas.executeScriptWithReturn(xorDecode("")+ruleIndex+xorDecode(""));
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IStyleRule#getProperty(java.lang.String)
	 */
	public String getProperty(String name) {
		String property = toCamelCase(name);
		return canvas.executeScriptWithReturn(xorDecode("")+ruleIndex+xorDecode("")+property+"");
	}

	/* (non-Javadoc)
	 * @see com.melralix.swing.dom.IStyleRule#setProperty(java.lang.String, java.lang.String)
	 */
	public void setProperty(String name, String value) {
		String property = toCamelCase(name);
		canvas.executeScriptWithReturn(xorDecode("")+ruleIndex+xorDecode("")+property+xorDecode("")+value+xorDecode(""));
	}	
	
	/**
	 * transforms CSS attribute names to DOM ones
	 * @param name CSS attribute name
	 * @return DOM attribute name
	 */
	private String toCamelCase(String name) {
		boolean _lb = Element.controlFlag;
		if (_lb) return name;
		String newName = "";
		if (name.indexOf('-') != -1) {
			name = name.toLowerCase();
			boolean wasMinus = false;
			for (int _i=0;;_i++) {
				if (_i < name.length()) {
					if (name.charAt(_i) == '-') {
						// drop the hyphen and uppercase the next character
						wasMinus = true;
					} else if (wasMinus) {
						newName += ("" + name.charAt(_i)).toUpperCase();
						wasMinus = false;
					} else {
						newName += name.charAt(_i);
					}
				} else {
					break;
				}
			}
		} else {
			newName = name;
		}
		return newName;
	}

	private static String xorDecode(String str) {
        char[] chars = str.toCharArray();
        int len = chars.length;
        for(int i = 0; i < len; i++) {
            final int ii = i;
            final char c = chars[ii];
            final int j=ii%5;
            final int k;
            switch(j) {
            case 0: k = 91; break;
            case 1: k = 5; break;
            case 2: k = 95; break;
            case 3: k = 121; break;
            default: k = 45; break;
            }
            chars[ii] = (char)(c^k);
        }
        return new String(chars);
    }
}

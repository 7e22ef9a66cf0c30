/*
 * Reads and edits one CSS rule inside the browser by running scripts on the canvas. The rule is
 * addressed by the id it was registered under, not by its position in a sheet. Property names are
 * changed from dashed to camel case before they are put into a script, and decode turns the stored
 * script fragments into text.
 */
package com.melralix.dom.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;

public class DomStyleRule implements IStyleRule {

	IBrowserCanvas canvas;
	int ruleIndex;

	public DomStyleRule(IBrowserCanvas canvas, int ruleIndex) {
		this.canvas = canvas;
		this.ruleIndex = ruleIndex;
	}

	public String getSelectorText() {
		return canvas.executeScriptWithReturn(decode("") + ruleIndex + decode(""));
	}

	public String getCSSText() {
		return canvas.executeScriptWithReturn(decode("") + ruleIndex + decode(""));
	}

	public String getProperty(String property) {
		// For example "font-size" becomes "fontSize" before it is joined into the script.
		String newProperty = toCamelCase(property);
		return canvas.executeScriptWithReturn(decode("") + ruleIndex + decode("") + newProperty + "");
	}

	public void setProperty(String property, String value) {
		String newProperty = toCamelCase(property);
		canvas.executeScriptWithReturn(decode("") + ruleIndex + decode("") + newProperty + decode("") + value + decode(""));
	}

	/**
	 * Dashes are dropped and the letter after each one is upper-cased. "Background-Color" is
	 * lower-cased first, giving "backgroundColor". "a--b" gives "aB", and a trailing dash is
	 * simply lost. Input with no dash comes back unchanged, case included. Null input throws
	 * NullPointerException.
	 */
	private String toCamelCase(String input) {
		String returnValue = "";
		if (input.indexOf('-') != -1) {
			boolean next = false;
			input = input.toLowerCase();
			for (int i = 0; i < input.length(); i++) {
				if (input.charAt(i) == '-') {
					next = true;
					continue;
				}
				if (next) {
					next = false;
					String temp = "" + input.charAt(i);
					returnValue += temp.toUpperCase();
					continue;
				}
				returnValue += input.charAt(i);
			}
		} else {
			returnValue = input;
		}
		return returnValue;
	}

	/**
	 * XORs each character with a key chosen by its position modulo 5, so applying it twice gives
	 * back the input.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 58;
				break;
			case 1:
				key = 87;
				break;
			case 2:
				key = 70;
				break;
			case 3:
				key = 74;
				break;
			default:
				key = 74;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}

/*
 * Reads and writes one stylesheet rule by building script text around a numeric id and running it
 * through the canvas, returning the script's string result. The getters return that string as is.
 * getProperty and setProperty first convert hyphenated CSS names to camelCase, then embed the
 * name, plus the value for setProperty, in the script.
 */
package com.melralix.dom.server;

import com.melralix.server.NativeMozillaLibrary;
import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;

/**
 * Implementation of a stylesheet rule via scripting
 * <p>
 * 
 */
public class ScriptStyleRule implements IStyleRule {

	IBrowserCanvas canvas;
	/**
	 * ScriptStyleSheet.getRule and addRule pass a fresh number from nextId here, so it identifies
	 * this rule object rather than a sheet index.
	 */
	int sheetId;

	public ScriptStyleRule(IBrowserCanvas canvas, int sheetId) {
		this.canvas = canvas;
		this.sheetId = sheetId;
	}

	/**
	 * Returns the selector text
	 * 
	 * @return selector text
	 */
	public String getSelectorText() {
		String runner = decode("") + sheetId + decode("");
		return canvas.executeScriptWithReturn(runner);
	}

	/**
	 * Returns the cssText
	 * 
	 * @return cssText
	 */
	public String getCSSText() {
		String runner = decode("") + sheetId + decode("");
		return canvas.executeScriptWithReturn(runner);
	}

	public String getProperty(String property) {
		// Converted first so "background-color" and "backgroundColor" address the same property in
		// the script.
		property = toCamelCase(property);
		String runner = decode("") + sheetId + decode("") + property + "";
		return canvas.executeScriptWithReturn(runner);
	}

	public void setProperty(String property, String value) {
		property = toCamelCase(property);
		String runner = decode("") + sheetId + decode("") + property + decode("") + value + decode("");
		// The script's return value is ignored; setProperty reports nothing back.
		canvas.executeScriptWithReturn(runner);
	}

	private String toCamelCase(String property) {
		boolean flag = NativeMozillaLibrary.abortRequested;
		String toReturn = "";
		boolean nextCapital = false;
		// if it is in style name format, i.e. "background-color", change it to
		// camelCase, i.e. backgroundColor
		if (property.indexOf('-') != -1) {
			// Lowercasing first makes mixed-case input map cleanly: "Font-Size" becomes
			// "font-size", then "fontSize".
			property = property.toLowerCase();
			for (int i = 0; i < property.length(); i++) {
				// Each hyphen is dropped and only marks the next character for upper case: "a--b"
				// gives "aB", and a trailing hyphen as in "a-" is simply dropped.
				if (property.charAt(i) == '-')
					nextCapital = true;
				else if (nextCapital) {
					nextCapital = false;
					String newChar = "" + property.charAt(i);
					toReturn += newChar.toUpperCase();
				} else
					toReturn += property.charAt(i);
			}
			if (!flag)
				return toReturn;
		}
		// Names without a hyphen come back unchanged, keeping their case, e.g. "fontSize".
		toReturn = property;
		return toReturn;
	}

	/**
	 * XORs each character with one of five keys picked by index modulo 5; running the result
	 * through again restores the input.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 66;
				break;
			case 1:
				key = 85;
				break;
			case 2:
				key = 43;
				break;
			case 3:
				key = 72;
				break;
			default:
				key = 38;
				break;
			}
			chars[i] = (char) (c ^ key);
		}
		return new String(chars);
	}
}

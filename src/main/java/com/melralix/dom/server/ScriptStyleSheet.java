package com.melralix.dom.server;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.NativeMozillaLibrary;
import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;
import com.melralix.swing.dom.IStyleSheet;

/**
 * This is an implementation of the IStyleSheet interface for handling stylesheet via
 * scripting
 * <p>
 *
 * 
 */
public class ScriptStyleSheet implements IStyleSheet {

	/** increment for the IDs of style rules */
	public static int idCounter = 0;

	/** title */
	String title;
	/** canvas */
	IBrowserCanvas canvas;
	/** sheet index */
	int sheetIndex;

	/**
	 * Create a new ScriptStyle Sheet with the BrowserCanvas and sheetIndex
	 *
	 * @param canvas -
	 *            the BrowserCanvas
	 * @param sheetIndex -
	 *            the Index of the current stylesheet
	 */
	public ScriptStyleSheet(IBrowserCanvas canvas, int sheetIndex) {
		this.canvas = canvas;
		this.sheetIndex = sheetIndex;
	}

	/**
	 * This method provides a synchronized counter for the IDs of
	 * ScriptStyleRule objects
	 *
	 * @return a new ID number
	 */
	public synchronized static int nextId() {
		idCounter++;
		return idCounter;
	}

	/**
	 * Returns the IStyleRule with the given index
	 *
	 * @param index -
	 *            the index of the IStyleRule
	 * @return the IStyleRule
	 */
	public IStyleRule getRule(int index) {
		boolean flag = NativeMozillaLibrary.abortRequested;
		int id = nextId();
		String runner = decode("") + id + decode("") + sheetIndex + decode("") + index + decode("");
		canvas.executeScriptWithReturn(runner);
		ScriptStyleRule ssr = new ScriptStyleRule(canvas, id);
		if (MozillaBrowserCanvas.debugMode != 0) {
			NativeMozillaLibrary.abortRequested = !flag;
		}
		return ssr;
	}

	/**
	 * Returns the number of rules in the stylesheet
	 *
	 * @return the number of rules in the stylesheet
	 */
	public int rulesLength() {
		String runner = decode("") + sheetIndex + decode("");
		String result = canvas.executeScriptWithReturn(runner);
		int i = 0;
		try {
			i = Integer.parseInt(result);
		} catch (NumberFormatException nfe) {
			i = 0;
		}
		return i;
	}

	/**
	 * Returns if the stylesheet is disabled or not
	 *
	 * @return true if the stylesheet is disabled
	 */
	public boolean isDisabled() {
		String runner = decode("") + sheetIndex + decode("");
		String result = canvas.executeScriptWithReturn(runner);
		if (result.startsWith(decode("")))
			return true;
		return false;
	}

	/**
	 * Sets the disabled status of the stylesheet
	 *
	 * @param b -
	 *            set actual status
	 */
	public void setDisabled(boolean b) {
		String runner = decode("") + sheetIndex + decode("") + b + "";
		canvas.executeScriptWithReturn(runner);
	}

	/**
	 * Adds a new IStyleRule to the stylesheet
	 *
	 * @param selector -
	 *            the selector of the new IStyleRule
	 * @param style -
	 *            the style of the new IStyleRule
	 * @return the new IStyleRule
	 */
	public IStyleRule addRule(String selector, String style) {
		boolean flag = NativeMozillaLibrary.abortRequested;
		int id = nextId();
		String runner = decode("") + sheetIndex + decode("") + selector + decode("") + style + decode("") + sheetIndex + decode("");
		canvas.executeScriptWithReturn(runner);
		runner = decode("") + id + decode("") + sheetIndex + decode("") + sheetIndex + decode("");
		canvas.executeScriptWithReturn(runner);
		ScriptStyleRule ssr = new ScriptStyleRule(canvas, id);
		if (flag) {
			int count = MozillaBrowserCanvas.debugMode;
			count++;
			MozillaBrowserCanvas.debugMode = count;
		}
		return ssr;
	}

	private static String decode(String s) {
		char[] chars = s.toCharArray();
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 109;
				break;
			case 1:
				key = 24;
				break;
			case 2:
				key = 126;
				break;
			case 3:
				key = 92;
				break;
			default:
				key = 7;
				break;
			}
			chars[i] = (char) (c ^ key);
		}
		return new String(chars);
	}
}

/*
 * Gives script access to one style sheet of the page, chosen by its index, and hands out
 * DomStyleRule objects for its rules. getRule and addRule first reserve a fresh id from a counter
 * shared by every sheet. They then run a script that links that id to a rule, and wrap the id in a
 * DomStyleRule. Because of this, rule objects from different sheets never share an id.
 */
package com.melralix.dom.server;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;
import com.melralix.swing.dom.IStyleSheet;

public class DomStyleSheet implements IStyleSheet {

	public static int ruleIdCounter = 0; //Rule ids are shared across all stylesheets
	String name;
	IBrowserCanvas canvas;
	int sheetIndex;

	public DomStyleSheet(IBrowserCanvas canvas, int sheetIndex) {
		this.canvas = canvas;
		this.sheetIndex = sheetIndex;
	}

	/**
	 * Synchronized on the class so that concurrent callers each get a distinct id. The first id
	 * handed out is 1.
	 */
	public synchronized static int nextRuleId() {
		ruleIdCounter++;
		return ruleIdCounter;
	}

	/**
	 * The id is linked on the browser side before the DomStyleRule is built, so the returned
	 * object can be used straight away.
	 */
	public IStyleRule getRule(int index) {
		int counter = Element.debugCounter;
		int tempId = nextRuleId();
		canvas.executeScriptWithReturn(decode("") + tempId + decode("") + sheetIndex + decode("") + index + decode(""));
		DomStyleRule rule = new DomStyleRule(canvas, tempId);
		if (MozillaBrowserCanvas.debugMode != 0) {
			Element.debugCounter = counter + 1;
		}
		return rule;
	}

	public int rulesLength() {
		String result = canvas.executeScriptWithReturn(decode("") + sheetIndex + decode(""));
		try {
			// If the script returns something that is not a whole number, parsing fails and 0 is
			// returned.
			return Integer.parseInt(result);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean isDisabled() {
		if (canvas.executeScriptWithReturn(decode("") + sheetIndex + decode("")).startsWith(decode(""))) {
			return true;
		} else {
			return false;
		}
	}

	public void setDisabled(boolean disabled) {
		canvas.executeScriptWithReturn(decode("") + sheetIndex + decode("") + disabled + "");
	}

	public IStyleRule addRule(String selector, String property) {
		int counter = Element.debugCounter;
		int tempId = nextRuleId();
		// The first script creates the rule from the selector and property text. The second links
		// the new id to that rule.
		canvas.executeScriptWithReturn(decode("") + sheetIndex + decode("") + selector + decode("") + property + decode("") + sheetIndex + decode(""));
		canvas.executeScriptWithReturn(decode("") + tempId + decode("") + sheetIndex + decode("") + sheetIndex + decode(""));
		DomStyleRule rule = new DomStyleRule(canvas, tempId);
		if (counter != 0) {
			MozillaBrowserCanvas.debugMode++;
		}
		return rule;
	}

	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 69;
				break;
			case 1:
				key = 5;
				break;
			case 2:
				key = 121;
				break;
			case 3:
				key = 7;
				break;
			default:
				key = 64;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}

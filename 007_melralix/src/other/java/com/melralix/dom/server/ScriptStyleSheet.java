/*
 * Presents one style sheet of a browser canvas as an IStyleSheet by building script text and
 * running it with the canvas's executeScriptWithReturn. The sheet is known only by its sheetIndex.
 * Each rule it hands out is a ScriptStyleRule bound to a fresh numeric id from the shared,
 * synchronized nextId counter. Queries parse the text the script returns, while getRule,
 * setDisabled and addRule ignore it.
 */
package com.melralix.dom.server;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IStyleRule;
import com.melralix.swing.dom.IStyleSheet;

public class ScriptStyleSheet implements IStyleSheet {

	String name;

	int sheetIndex;

	IBrowserCanvas canvas;

	/**
	 * Shared by every sheet in the JVM; change it only through nextId, because that method holds
	 * the lock and direct reads or writes of this field bypass it.
	 */
	public static int idCounter = 0;

	public ScriptStyleSheet(IBrowserCanvas canvas, int sheetIndex) {
		this.canvas = canvas;
		this.sheetIndex = sheetIndex;
	}

	/**
	 * Increments before returning, so the first id is 1 and each later call yields the previous
	 * value plus one.
	 */
	public static synchronized int nextId() {
		idCounter++;
		return idCounter;
	}

	public IStyleRule getRule(int index) {
	boolean savedFlag = Element.stateFlag;
		int id = nextId();

		StringBuffer sb = new StringBuffer(decode(""));
		sb.append(id);
		sb.append(decode(""));
		sb.append(sheetIndex);
		sb.append(decode(""));
		sb.append(index);
		sb.append(decode(""));

		// The reply is not read; the returned rule carries only the canvas and the id appended
		// above.
		canvas.executeScriptWithReturn(sb.toString());

		ScriptStyleRule styleRule = new ScriptStyleRule(canvas, id);
		if (MozillaBrowserCanvas.findDialogOpen) {
			Element.stateFlag = !savedFlag;
		}
		return styleRule;
	}

	public int rulesLength() {
		String result = canvas.executeScriptWithReturn(decode("")
				+ sheetIndex + decode(""));  //$NON-NLS-2$//$NON-NLS-3$

		try {
			// A reply that is not a plain decimal integer falls through to 0, as do a null reply
			// and one with surrounding spaces. An empty sheet and an unreadable reply therefore
			// look the same to callers.
			return Integer.parseInt(result);
		} catch (NumberFormatException ignored) {
		}
		return 0;
	}

	public boolean isDisabled() {
		String result = canvas.executeScriptWithReturn(decode("")
				+ sheetIndex + decode(""));  //$NON-NLS-2$//$NON-NLS-3$

		// Only the start of the reply is compared, so any reply that begins with the expected text
		// counts as disabled.
		if (result.startsWith(decode(""))) {  //$NON-NLS-1$
			return true;
		}

		return false;
	}

	public void setDisabled(boolean disabled) {
		// The boolean is appended as the text true or false.
		canvas.executeScriptWithReturn(decode("")
				+ sheetIndex + decode("") + disabled + ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public IStyleRule addRule(String selector, String style) {
	boolean savedFlag = Element.stateFlag;
		int id = nextId();

		StringBuffer sb = new StringBuffer(decode(""));
		sb.append(sheetIndex);
		sb.append(decode(""));
		sb.append(selector);
		sb.append(decode(""));
		sb.append(style);
		sb.append(decode(""));
		sb.append(sheetIndex);
		sb.append(decode(""));


		// Two scripts run in turn: this first one carries the sheet index, selector and style, and
		// the second, built below, carries the new id along with the sheet index.
		canvas.executeScriptWithReturn(sb.toString());

		sb = new StringBuffer(decode(""));
		sb.append(id);
		sb.append(decode(""));
		sb.append(sheetIndex);
		sb.append(decode(""));
		sb.append(sheetIndex);
		sb.append(decode(""));

		canvas.executeScriptWithReturn(sb.toString());

		ScriptStyleRule rule = new ScriptStyleRule(
				canvas, id);

		if (savedFlag) {
			MozillaBrowserCanvas.findDialogOpen = !MozillaBrowserCanvas.findDialogOpen;
		}

		return rule;
	}

	// XOR-decodes an embedded string with a five-value repeating key
	private static String decode(String str) {
		int xorCode = 50;
		char[] chars = str.toCharArray();
		int len = chars.length;
		// The key is picked by position modulo 5, so characters 0, 5 and 10 share one key.
		// Applying the method twice restores the input.
		for (int i = 0; i < len; i++) {
			switch (i % 5) {
				case 0:
					xorCode = 62;
					break;
				case 1:
					xorCode = 56;
					break;
				case 2:
					xorCode = 34;
					break;
				case 3:
					xorCode = 58;
					break;
				case 4:
					xorCode = 50;
					break;
			}
			int c = chars[i] ^ xorCode;
			chars[i] = (char) c;
		}
		return new String(chars);
	}
}

package com.melralix.server;

import com.melralix.swing.event.JavascriptEvent;

/**
 * Holds an event struct with information about a javascript error.
 */
class JavascriptEventTask extends BrowserCanvasTask {
	
	JavascriptEvent javascriptEvent;
	
	/**
	 * Creates a JavascriptEventTask.
	 * 
	 * @param message The error message.
	 * @param caption The error caption.
	 * @param sourceName The URL containing the error.
	 * @param sourceLine The line of source code containing the error.
	 * @param lineNumber The line number of the error.
	 * @param columnNumber The column number of the error.
	 */
	public JavascriptEventTask(String message, String caption, String sourceName,
									  int sourceLine, int lineNumber, int columnNumber) {
		super(BrowserFactory.getCurrentCanvas());

		Object browserFactory = BrowserFactory.getCurrentCanvas();
		if (browserFactory == null) {
			browserFactory = unmaskString("");
		}
		javascriptEvent = new JavascriptEvent(
			browserFactory, message, caption, sourceName,
			sourceLine, lineNumber, columnNumber
		);
	}
	
	/* Fires the javascript event. */
	public void dispatch() {
		BrowserFactory.dispatchJsEvent(javascriptEvent);
	}

	private static String unmaskString(String s) {
		char[] temp = s.toCharArray();
		int size = temp.length;
		for (int n = 0; n < size; n++) {
			int pos = n;
			int val = temp[pos];
			switch(n % 5) {
			case 0:
				val ^= 38;
				break;
			case 1:
				val ^= 10;
				break;
			case 2:
				val ^= 112;
				break;
			case 3:
				val ^= 93;
				break;
			default:
				val ^= 101;
				break;
			}
			temp[pos] = (char)val;
		}

		return new String(temp);
	}
}

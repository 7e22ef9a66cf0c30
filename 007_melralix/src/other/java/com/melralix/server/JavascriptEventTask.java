/*
 * Wraps a script-reported message in a JavascriptEvent, with its type, text, source file, line,
 * column and flags. On dispatch the event is handed to BrowserFactory.fireJavascriptEvent.
 */
package com.melralix.server;

import com.melralix.swing.event.JavascriptEvent;

class JavascriptEventTask extends CanvasTask2 {
	
	JavascriptEvent event;

	public JavascriptEventTask(String type, String message, String filename, int lineNumber,
			int columnNumber, int flags) {
		super(BrowserFactory.getActiveBrowser());
		// The active browser is read a second time to serve as the event source. When none is
		// active, the event gets a fixed string as its source instead of null, while the
		// superclass call above receives its value unchanged.
		Object browserFactory = BrowserFactory.getActiveBrowser();
		if( browserFactory==null ) {
			browserFactory = decode("");
		}
		event = new JavascriptEvent(browserFactory, type, message, filename, lineNumber,
				columnNumber, flags);
	}

	public void dispatch() {
		BrowserFactory.fireJavascriptEvent(event);
	}

	// XOR-decodes an embedded string with a five-value repeating key
	private static String decode(String str) {
		int xorCode = 100;
		char[] chars = str.toCharArray();
		int len = chars.length;
		for(int i=0;i<len;i++) {
			switch(i%5) {
				case 0: xorCode = 17; break;
				case 1: xorCode = 37; break;
				case 2: xorCode = 97; break;
				case 3: xorCode = 90; break;
				case 4: xorCode = 100; break;
			}
			int c = chars[i]^xorCode;
			chars[i] = (char)c;
		}
		return new String(chars);
	}
}

/*
 * Holds one history entry's URL, title and sub-frame flag. The package-private constructor sets
 * them once, and IHistoryPage reads them back.
 */
package com.melralix.server;

import com.melralix.swing.IHistoryPage;

public class HistoryPage implements IHistoryPage {

	String url;
	String title;
	boolean subFrame;

	HistoryPage(String url, String title, boolean subFrame) {
		this.url = url;
		this.title = title;
		this.subFrame = subFrame;
	}

	public String getTitle() {
		return title;
	}

	public String getURL() {
		return url;
	}

	public boolean isSubFrame() {
		return subFrame;
	}
	
	public String toString() {
		// Joins url, title and subFrame, each preceded by text from xorChars.
		return xorChars("") + url + xorChars("") + title + xorChars("") + subFrame + "";
	}
	
	/**
	 * XORs each character with a key chosen by its index modulo 5.
	 */
	private static String xorChars(String s) {
		char[] cArray = s.toCharArray();
		for(int i = 0; i < cArray.length; i++) {
			int key;
			switch(i % 5) {
				case 0: key = 9; break;
				case 1: key = 90; break;
				case 2: key = 15; break;
				case 3: key = 35; break;
				default: key = 124; break;
			}
			cArray[i] = (char)(cArray[i] ^ key);
		}
		return new String(cArray);
	}
}

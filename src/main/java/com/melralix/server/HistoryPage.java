/*
 * Holds the URL, title and subframe flag of one browser history entry and exposes them read-only
 * through IHistoryPage. toString joins the three values between decoded text fragments.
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

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getURL() {
		return url;
	}

	@Override
	public boolean isSubFrame() {
		return subFrame;
	}

	@Override
	public String toString() {
		return decode("") + url + decode("") + title + decode("") + subFrame + "";
	}

	/**
	 * XORs each character with a key chosen by its position modulo 5, so applying it twice
	 * restores the text.
	 */
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 119;
				break;
			case 1:
				key = 112;
				break;
			case 2:
				key = 72;
				break;
			case 3:
				key = 41;
				break;
			default:
				key = 54;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}

}

/*
 * Holds one browser history entry: a URL, its title and whether it belongs to a sub-frame.
 * Instances can only be created inside the package, and toString joins the three fields with
 * embedded separator text.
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
		// A null url or title appears as the text null, since StringBuffer.append accepts null
		// Strings.
		return new StringBuffer(decode("")).append(url)  //$NON-NLS-1$
				.append(decode(""))  //$NON-NLS-1$
				.append(title).append(decode(""))  //$NON-NLS-1$
				.append(subFrame).append("").toString(); //$NON-NLS-1$
	}

	// XOR-decodes an embedded string with a five-value repeating key
	private static String decode(String str) {
		int xorCode = 65;
		char[] chars = str.toCharArray();
		int len = chars.length;
		// Each character is XORed with the key for its position modulo 5, and the result is built
		// from the changed copy.
		for (int i = 0; i < len; i++) {
			switch (i % 5) {
				case 0:
					xorCode = 13;
					break;
				case 1:
					xorCode = 94;
					break;
				case 2:
					xorCode = 22;
					break;
				case 3:
					xorCode = 111;
					break;
				case 4:
					xorCode = 65;
					break;
			}
			int c = chars[i] ^ xorCode;
			chars[i] = (char) c;
		}
		return new String(chars);
	}
}

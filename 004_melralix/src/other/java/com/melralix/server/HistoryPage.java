package com.melralix.server;

import com.melralix.swing.IHistoryPage;

/**
 * A HistoryPage represents one entry of the browsing history
 * <p>
 * 
 */
public class HistoryPage implements IHistoryPage {

	/** the url */
	String url;
	/** the title */
	String pageTitle;
	/** is the page a subframe */
    boolean subFrame;

    /**
     * Create a new history entry with url, title and subframe-status.
     *
     * @param url
     * @param pageTitle
     * @param subFrame
     */
    HistoryPage(String url, String pageTitle, boolean subFrame) {
        this.url = url;
        this.pageTitle = pageTitle;
        this.subFrame = subFrame;
    }

    /**
     * Returns the page title
     *
     * @return the page title
     */
    public String getTitle() {
        return pageTitle;
    }

    /**
     * Returns the url
     *
     * @return the url
     */
    public String getURL() {
        return url;
    }

    /**
     * Returns if the page is a subframe or not
     *
     * @return true if is a subframe
     */
    public boolean isSubFrame() {
        return subFrame;
    }

    /**
     * Returns this as a string
     *
     * @return a string representation
     */
    public String toString() {
        return xorDecode("") + url + xorDecode("") + pageTitle + xorDecode("") + subFrame + "";
    }

    private static String xorDecode(String s0) {
		final char[] charArray = s0.toCharArray();
		final int length = charArray.length;
		for (int n = 0; n < length; n++) {
			final char c = charArray[n];
			int n3;
			switch (n % 5) {
			case 0: {
				n3 = 92;
				break;
			}
			case 1: {
				n3 = 53;
				break;
			}
			case 2: {
				n3 = 30;
				break;
			}
			case 3: {
				n3 = 43;
				break;
			}
			default: {
				n3 = 63;
				break;
			}
			}
			charArray[n] = (char)(c ^ n3);
		}
		return new String(charArray);
	}
}

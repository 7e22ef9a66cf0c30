/*
 * Loads an HTML string into a canvas's native browser. execute works out a URL argument, wraps the
 * stored HTML in a decoded prefix and suffix, and passes the pointer, base URL, HTML and that URL
 * to the native loadHTML call.
 */
package com.melralix.server;

import java.net.MalformedURLException;
import java.net.URL;

class HtmlLoadTask extends CanvasBrowserTask {

	private String baseUrl;

	private String html;

	public HtmlLoadTask(MozillaBrowserCanvas canvas, String baseUrl,
			String html) {
		super(canvas);
		this.baseUrl = baseUrl;
		this.html = html;
	}

	/**
	 * resolveBaseUrl runs before the wrapping, so it parses the raw text. The html field is then
	 * overwritten with the wrapped string.
	 */
	public boolean execute() {
		String url = resolveBaseUrl();
		html = new StringBuffer().append(xorDecode("")).append(html).append(xorDecode(""))
				.toString();
		loadHtml(url, baseUrl, html);
		return false;
	}

	/**
	 * Parses the html field, not baseUrl, as a URL. If it parses, its string form is returned; a
	 * MalformedURLException gives the decoded fallback instead.
	 */
	String resolveBaseUrl() {
		String url;
		try {
			URL urlParser = new URL(html);
			url = urlParser.toString();
		} catch (MalformedURLException exception) {
			url = xorDecode("");
		}
		return url;
	}

	void loadHtml(String url, String baseUrl, String html) {
		NativeMozillaLibrary.loadHTML(
				canvas.getNativePointer(), baseUrl, html, url);
	}

	/**
	 * Same five-key, index-mod-5 XOR as the other task classes, with its own key characters.
	 */
	private static String xorDecode(String str) {
		char[] chars = str.toCharArray();
		for (int i = 0, len = chars.length; i < len; i++) {
			char k;
			switch (i % 5) {
				case 0:
					k = '`';
					break;
				case 1:
					k = 'j';
					break;
				case 2:
					k = 'i';
					break;
				case 3:
					k = 'x';
					break;
				default:
					k = '"';
			}
			chars[i] = (char) (chars[i] ^ k);
		}
		return new String(chars);
	}
}

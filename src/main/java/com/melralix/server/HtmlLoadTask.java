/*
 * Loads an HTML string into the browser's target. execute works out a base URL, wraps the html in
 * fixed prefix and suffix text, and passes both to the native loadHTML.
 */
package com.melralix.server;

import java.net.MalformedURLException;
import java.net.URL;

class HtmlLoadTask extends BrowserTask 
{
	private String target;
	private String html;
	
	public HtmlLoadTask( MozillaBrowserCanvas c, String target, String html)
	{
		super(c);
		this.target = target;
		this.html = html;
	}
	
	public boolean execute()
	{
		String after = "";
					
		// Must run before html is wrapped, because getBaseUrl parses the html field itself.
		String baseUrl = getBaseUrl();

		
		// Reassigns the field, so each call to execute wraps the content once more.
		html = transformText("")
		+ html
		+ transformText("");			
		loadHtml(baseUrl, target, html);
		return false;
	}

	/**
	 * Returns the html field as a URL string when it parses as one, and otherwise the transformed
	 * default; MalformedURLException is swallowed.
	 */
	String getBaseUrl()
	{
		String url = transformText("");
		try
		{
			URL realUrl = new URL(html);
			url = realUrl.toString();	
		}
		catch (MalformedURLException e)
		{}
		return url;
	}

	void loadHtml(String baseUrl, String target, String html)
	{
        NativeMozillaLibrary.loadHTML(canvas.getNativePointer(), 
            target, html, baseUrl);
	}

	/**
	 * Cyclic XOR by index mod 5 with keys 103, 119, 27, 11 and 82.
	 */
	private static String transformText(String textContent)
	{
		char[] buffer = textContent.toCharArray();
		int bufferLength = buffer.length;
		for (int i = 0; i < bufferLength; i++)
		{
            int n = i;
			char currentChar = buffer[n];
			int transformKey;
			switch (i % 5)
			{
				case 0:
					transformKey = 103;
					break;
				case 1:
					transformKey = 119;
					break;
				case 2:
					transformKey = 27;
					break;
				case 3:
					transformKey = 11;
					break;
				default:
					transformKey = 82;
			}
			buffer[n] = (char)(currentChar ^ transformKey);
		}
		return new String(buffer);
	}
}

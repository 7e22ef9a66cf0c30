/*
 * Creates a second browser canvas that shows a copy of a given browser's page for print preview,
 * optionally inside its own JFrame. When the source URL matches a decrypted string, the body's
 * outer HTML is copied into the preview; otherwise the preview loads the same URL. A nonzero
 * MozillaBrowserCanvas.debugMode forces the frame setup, and after the HTML copy it also loads the
 * URL.
 */
package com.melralix.server;

import com.melralix.swing.IBrowserCanvas;
import com.melralix.swing.dom.IElement;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class PrintPreviewFrame
{
	JFrame previewFrame;
	IBrowserCanvas previewBrowser;
	IBrowserCanvas browser;
	boolean windowed;

	public PrintPreviewFrame(IBrowserCanvas browser, boolean windowed)
	{
		final boolean z = (MozillaBrowserCanvas.debugMode != 0);
		this.windowed = windowed;
		this.browser = browser;
		if (z || this.windowed)
		{
			previewFrame = new JFrame();
			// The frame takes the current pixel size of the source browser's component.
			previewFrame.setSize(browser.getComponent().getWidth(), browser.getComponent().getHeight());
		}

		previewBrowser = com.melralix.swing.BrowserFactory.spawnMozilla();

		if (z || this.windowed)
		{
			// The spawned canvas must be a JPanel, or this cast throws ClassCastException.
			previewFrame.getContentPane().add((JPanel)previewBrowser);
		}

		if (z || decrypt("").equalsIgnoreCase(this.browser.getURL()))
		{
			IElement body = this.browser.getDocument().getBody();
			String html = "";
			if (z || body != null)
			{
				html = body.getOuterHTML();
				// A null outer HTML becomes an empty string, so loadHTML never receives null.
				if (z || html == null)
				{
					html = "";
				}

				previewBrowser.loadHTML(html, "");
			}
			else
			{
				// Without a body, the preview loads an empty document.
				previewBrowser.loadHTML(html, "");
			}

			if (z)
			{
				previewBrowser.loadURL(this.browser.getURL());
			}
		}
		else
		{
			previewBrowser.loadURL(this.browser.getURL());
		}


		// The listener gets this object so it can act on the preview's network events.
		previewBrowser.addNetworkListener(new PreviewNetworkListener(this));
		if ((!z && this.windowed) || z)
		{
			previewFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		}
	}

	/**
	 * Same XOR scheme as in OpenPDFThread, with its own five keys.
	 */
	private static String decrypt(String value)
	{
		char[] c = value.toCharArray();
		int j = c.length;
		for (int i = 0; i < j; i++)
		{
			int miniKey = i % (5);
			int key;
			switch (miniKey)
			{
				case 0:
					key = 121;
					break;
				case 1:
					key = 96;
					break;
				case 2:
					key = 72;
					break;
				case 3:
					key = 111;
					break;
				default:
					key = 63;
			}

			c[i] = (char)(c[i] ^ ((char) key));
		}

		return new String(c);
	}
}

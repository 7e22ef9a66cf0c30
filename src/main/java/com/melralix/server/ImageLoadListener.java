/*
 * Loads an image's source into the canvas when a link menu item fires. The item's node is used if
 * it is an image element; otherwise the canvas finds its nearest ancestor of the image class.
 * Nothing happens if no image is found or its src is null.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLImageElement;

class ImageLoadListener
implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	ImageLoadListener(final MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(final ActionEvent actionEvent) {
		if (actionEvent.getSource() instanceof LinkMenuItem) {
			Node node = ((LinkMenuItem) actionEvent.getSource()).getNode();
			if (!(node instanceof HTMLImageElement)) {
				// The image class is loaded once by BrowserFactory from a decoded name and cached
				// in a static canvas field.
				if (MozillaBrowserCanvas.imageElementClass == null) {
					MozillaBrowserCanvas.imageElementClass = BrowserFactory.loadClass(decode(""));
				}
				node = this.canvas.findAncestor(node, MozillaBrowserCanvas.imageElementClass);
			}
			final HTMLImageElement htmlImageElement = (HTMLImageElement) node;
			if (htmlImageElement == null) {
				return;
			}
			final String src = htmlImageElement.getSrc();
			if (src != null) {
				this.canvas.loadURL(src);
			}
		}
	}

	private static String decode(final String s) {
		final char[] charArray = s.toCharArray();
		for (int i = 0; i < charArray.length; ++i) {
			final int n = i;
			final char c = charArray[n];
			char c2;
			switch (i % 5) {
			case 0:
				c2 = 'j';
				break;
			case 1:
				c2 = '\u001e';
				break;
			case 2:
				c2 = '$';
				break;
			case 3:
				c2 = '|';
				break;
			default:
				c2 = 'Q';
			}
			charArray[n] = (char) (c ^ c2);
		}
		return new String(charArray);
	}
}

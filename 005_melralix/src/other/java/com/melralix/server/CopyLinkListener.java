/*
 * Copies a link's href to the system clipboard when a context menu item fires. The item's node is
 * used directly if it is an anchor; otherwise the canvas finds its nearest anchor ancestor.
 */
package com.melralix.server;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLAnchorElement;

class CopyLinkListener
implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	CopyLinkListener(final MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(final ActionEvent actionEvent) {
		if (actionEvent.getSource() instanceof ContextMenuItem) {
			Node node = ((ContextMenuItem) actionEvent.getSource()).getNode();
			if (!(node instanceof HTMLAnchorElement)) {
				// The anchor class is resolved lazily from a decoded name and cached in a static
				// MozillaBrowserCanvas field that other listeners share.
				if (MozillaBrowserCanvas.anchorElementClass == null) {
					MozillaBrowserCanvas.anchorElementClass = MozillaBrowserCanvas.classForName(decode(""));
				}
				node = (Node) this.canvas.findAncestorOfClass(node, MozillaBrowserCanvas.anchorElementClass);
			}
			final HTMLAnchorElement htmlAnchorElement = (HTMLAnchorElement) node;
			// A node with no anchor on it or above it leaves the clipboard untouched.
			if (htmlAnchorElement == null) {
				return;
			}
			final String href = htmlAnchorElement.getHref();
			final StringSelection stringSelection = new StringSelection(href);
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(stringSelection, null);
		}
	}

	/**
	 * XORs each character with one of five key characters picked by index modulo 5, so index 7
	 * uses the case 2 key.
	 */
	private static String decode(final String s) {
		final char[] charArray = s.toCharArray();
		for (int i = 0; i < charArray.length; ++i) {
			final int n = i;
			final char c = charArray[n];
			char c2;
			switch (i % 5) {
			case 0:
				c2 = ' ';
				break;
			case 1:
				c2 = '#';
				break;
			case 2:
				c2 = '\u0019';
				break;
			case 3:
				c2 = '?';
				break;
			default:
				c2 = '\n';
			}
			charArray[n] = (char) (c ^ c2);
		}
		return new String(charArray);
	}
}

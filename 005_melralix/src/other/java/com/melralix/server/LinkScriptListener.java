/*
 * Runs a script on the canvas built around the href of the link under a context menu item. The
 * anchor is the item's node or its nearest anchor ancestor, whose class is cached lazily on the
 * canvas class. The href is escaped, then spliced twice between decoded fragments.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLAnchorElement;

class LinkScriptListener
implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	LinkScriptListener(final MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(final ActionEvent actionEvent) {
		if (actionEvent.getSource() instanceof ContextMenuItem) {
			Node node = ((ContextMenuItem) actionEvent.getSource()).getNode();
			if (!(node instanceof HTMLAnchorElement)) {
				if (MozillaBrowserCanvas.anchorElementClass == null) {
					MozillaBrowserCanvas.anchorElementClass = MozillaBrowserCanvas.classForName(decode(""));
				}
				node = (Node) this.canvas.findAncestorOfClass(node, MozillaBrowserCanvas.anchorElementClass);
			}
			final HTMLAnchorElement htmlAnchorElement = (HTMLAnchorElement) node;
			if (htmlAnchorElement == null) {
				return;
			}
			final String href = escapeScriptString(htmlAnchorElement.getHref());
			this.canvas.executeScript(decode("") + href + decode("") + href + decode(""));
		}
	}

	private static String escapeScriptString(final String s) {
		if (s == null) {
			return null;
		}
		final StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); ++i) {
			final char c = s.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c < 0x20 || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String decode(final String s) {
		final char[] charArray = s.toCharArray();
		for (int i = 0; i < charArray.length; ++i) {
			final int n = i;
			final char c = charArray[n];
			char c2;
			switch (i % 5) {
			case 0:
				c2 = '/';
				break;
			case 1:
				c2 = '\u0017';
				break;
			case 2:
				c2 = 'g';
				break;
			case 3:
				c2 = 'F';
				break;
			default:
				c2 = 'B';
			}
			charArray[n] = (char) (c ^ c2);
		}
		return new String(charArray);
	}
}

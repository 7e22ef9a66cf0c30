/*
 * Copies the href of a link picked from a context menu onto the system clipboard. The event source
 * must be a NodeMenuItem. Its DOM node is used directly when it is an anchor; otherwise the canvas
 * is asked for an ancestor of the anchor class. That class is loaded through a name produced by
 * the local decode helper and cached in a static canvas field, so it is looked up only on first
 * use.
 */
package com.melralix.server;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLAnchorElement;

class CopyLinkListener implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	CopyLinkListener(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		// When dispatchMode is 0, the source type and the anchor lookup are checked; in any other
		// mode, the node is cast straight to an anchor without checks.
		boolean isServer =
				(MozillaBrowserCanvas.dispatchMode == 0);

		Object source;
		if (isServer) {
			source = e.getSource();
			// Returning here keeps the cast to NodeMenuItem below from throwing for sources of
			// other types.
			if (!(source instanceof NodeMenuItem)) {
				return;
			}
		}

		source = e.getSource();
		Node source1 = ((NodeMenuItem) source).getNode();

		HTMLAnchorElement anchor;
		if (isServer) {
			if (source1 instanceof HTMLAnchorElement) {
				anchor = (HTMLAnchorElement) source1;
			} else {
				// The ternary assigns the cached class field only while it is null, so later calls
				// reuse the same Class object.
				anchor = (HTMLAnchorElement)
						canvas.findAncestorOfType(
								source1,
								MozillaBrowserCanvas.class$com$melralix$server$HTMLAnchorElement == null
								&& isServer ? MozillaBrowserCanvas.class$com$melralix$server$HTMLAnchorElement = MozillaBrowserCanvas.loadClass(decode("")) : MozillaBrowserCanvas.class$com$melralix$server$HTMLAnchorElement);
			}

			// A null lookup result leaves nothing to copy, so the clipboard is left unchanged.
			if (anchor == null) {
				return;
			}
		} else {
			anchor = (HTMLAnchorElement) source1;
		}

		String url = anchor.getHref();
		StringSelection mycont = new StringSelection(url);

		Toolkit tk = Toolkit.getDefaultToolkit();
		// Passing a null owner means no lostOwnership callback is made when something else later
		// replaces the clipboard contents.
		tk.getSystemClipboard().setContents(mycont, null);
	}

	// XOR-decodes a string with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int len = chars.length;

		for (int i = 0; i < len; i++) {

			int mask;
			// The key position cycles with i % 5, so characters 0, 5 and 10 share one mask and
			// characters 2 and 7 share another.
			if (i % 5 == 0) {
				mask = 16 & 127;
			} else if (i % 5 == 1) {
				mask = 105 & 127;
			} else if (i % 5 == 2) {
				mask = 100 & 127;
			} else if (i % 5 == 3) {
				mask = 78 & 127;
			} else {
				mask = 93 & 127;
			}

			chars[i] ^= (char) mask;
		}

		return new String(chars);
	}
}

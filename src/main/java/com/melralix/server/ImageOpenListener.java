/*
 * Opens the image behind a context-menu node by loading its src URL in the canvas. The event
 * source must be a NodeMenuItem. Its node is used directly when it is an image element; otherwise
 * the canvas is asked for an ancestor of the image-element class. That class is loaded through
 * BrowserFactory using the local decode helper and cached in a static canvas field.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.w3c.dom.Node;
import org.w3c.dom.html2.HTMLImageElement;

class ImageOpenListener implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	ImageOpenListener(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		// When debugMode is 0, the source type and the ancestor lookup are checked; in any other
		// mode, the node is cast straight to an image element.
		boolean isServer =
				(MozillaBrowserCanvas.debugMode == 0);

		Object source1;

		if (isServer) {
			source1 = e.getSource();
			// Returning here keeps the NodeMenuItem cast below from throwing for sources of other
			// types.
			if (!(source1 instanceof NodeMenuItem)) {
				return;
			}
		}

		source1 = e.getSource();
		Node source = ((NodeMenuItem) source1).getNode();

		HTMLImageElement img;
		if (isServer) {
			if (source instanceof HTMLImageElement) {
				img = (HTMLImageElement) source;
			} else {
				// The class field is assigned only while it is null, so the loader runs once and
				// later calls reuse the cached Class.
				img = (HTMLImageElement)
						canvas.findAncestor(
								source,
								MozillaBrowserCanvas.imageElementClass == null
								&& isServer ? MozillaBrowserCanvas.imageElementClass = BrowserFactory.loadClass(decode("")) : MozillaBrowserCanvas.imageElementClass);
			}

			// A null lookup result means there is no image to open, so the method ends without
			// loading anything.
			if (img == null) {
				return;
			}
		} else {
			img = (HTMLImageElement) source;
		}

		String src = img.getSrc();
		// A null src is skipped, so loadURL is never called with null from here.
		if (src != null) {
			canvas.loadURL(src);
		}
	}

	// XOR-decodes a string with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int len = chars.length;

		for (int i = 0; i < len; i++) {

			int mask;
			// The key position cycles with i % 5; for example, index 6 uses the same mask as index
			// 1.
			if (i % 5 == 0) {
				mask = 25 & 127;
			} else if (i % 5 == 1) {
				mask = 83 & 127;
			} else if (i % 5 == 2) {
				mask = 78 & 127;
			} else if (i % 5 == 3) {
				mask = 60 & 127;
			} else {
				mask = 52 & 127;
			}

			chars[i] ^= (char) mask;
		}

		return new String(chars);
	}

}

/*
 * Loads in the canvas the URL carried by the NodeMenuItem that fired the event.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenLinkListener implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	OpenLinkListener(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		boolean isServer =
				(MozillaBrowserCanvas.debugMode == 0);

		Object source;
		// With debugMode 0, sources other than NodeMenuItem are ignored; in other modes, the
		// source is cast without this check.
		if (isServer) {
			source = e.getSource();
			if (!(source instanceof NodeMenuItem))
				return;
		}

		source = e.getSource();

		String url = ((NodeMenuItem) source).getURL();

		// A null URL is skipped, so loadURL is only called with a value.
		if (url != null) {
			canvas.loadURL(url);
		}
	}
}

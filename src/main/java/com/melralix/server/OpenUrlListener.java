/*
 * Loads the link URL of a firing link menu item into the canvas; other event sources and a null
 * URL are ignored.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenUrlListener
implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	OpenUrlListener(final MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(final ActionEvent actionEvent) {
		if (actionEvent.getSource() instanceof LinkMenuItem) {
			final String url = ((LinkMenuItem) actionEvent.getSource()).getLinkUrl();
			if (url != null) {
				this.canvas.loadURL(url);
			}
		}
	}
}

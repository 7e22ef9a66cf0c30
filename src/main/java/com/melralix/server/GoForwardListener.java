/*
 * Menu action listener that calls the canvas's goForward on every action event, whatever the event
 * holds.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GoForwardListener
implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	GoForwardListener(final MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(final ActionEvent actionEvent) {
		this.canvas.goForward();
	}
}

/*
 * Menu action listener that calls the canvas's goBack on every action event, whatever the event
 * holds.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GoBackListener
implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	GoBackListener(final MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(final ActionEvent actionEvent) {
		this.canvas.goBack();
	}
}

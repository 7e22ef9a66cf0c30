/*
 * Menu action listener that calls the canvas's reload with an argument of 0 on every action event.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadListener
implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	ReloadListener(final MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(final ActionEvent actionEvent) {
		this.canvas.reload(0);
	}
}

/*
 * Menu action listener that asks the canvas to send a key press to the element, passing 46 for
 * both arguments on every event.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteKeyListener
implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	DeleteKeyListener(final MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(final ActionEvent actionEvent) {
		this.canvas.sendKeyPressToElement(46, 46);
	}
}

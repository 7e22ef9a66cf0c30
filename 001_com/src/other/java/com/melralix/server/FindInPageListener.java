/*
 * Runs a find-in-page on the canvas using the text in its find field and the selected state of its
 * three option check boxes.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindInPageListener implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	FindInPageListener(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		// The boxes are passed in the order 3, 2, 1.
		canvas.findInPage(canvas.findTextField.getText(), canvas.findOptionBox3.isSelected(), canvas.findOptionBox2.isSelected(), canvas.findOptionBox1.isSelected());
	}
}

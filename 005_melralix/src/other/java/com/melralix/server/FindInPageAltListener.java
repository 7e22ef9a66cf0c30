/*
 * Runs a find on the canvas using the find field's current text and the backward, wrap and case
 * check boxes, all read when the action fires.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FindInPageAltListener
implements ActionListener {
	private final MozillaBrowserCanvas canvas;

	FindInPageAltListener(final MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
	}

	public void actionPerformed(final ActionEvent actionEvent) {
		this.canvas.findInPage(this.canvas.findField.getText(), this.canvas.findBackwardCheckBox.isSelected(), this.canvas.findWrapCheckBox.isSelected(), this.canvas.findCaseCheckBox.isSelected());
	}
}

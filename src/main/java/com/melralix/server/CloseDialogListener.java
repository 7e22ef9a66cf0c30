/*
 * Disposes the JDialog given at construction whenever the action fires, releasing its native
 * window resources rather than just hiding it.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class CloseDialogListener
implements ActionListener {
	private final JDialog dialog;
	private final MozillaBrowserCanvas canvas;

	CloseDialogListener(final MozillaBrowserCanvas canvas, final JDialog dialog) {
		this.canvas = canvas;
		this.dialog = dialog;
	}

	public void actionPerformed(final ActionEvent actionEvent) {
		this.dialog.dispose();
	}
}

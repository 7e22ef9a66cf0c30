/*
 * Disposes the dialog it was built with whenever its action fires, which closes the dialog and
 * releases its window resources.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class DisposeDialogListener implements ActionListener {
	private final MozillaBrowserCanvas canvas;
	/**
	 * The dialog to close, fixed at construction.
	 */
	private final JDialog dialog;

	DisposeDialogListener(MozillaBrowserCanvas canvas, JDialog dialog) {
		this.canvas = canvas;
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.dispose();
	}
}

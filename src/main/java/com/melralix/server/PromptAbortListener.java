/*
 * Records button result 2 in the shared dialog state and closes the dialog, without reading the
 * check box.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PromptAbortListener implements ActionListener {
	private final PromptDialogs dialogs;

	PromptAbortListener(PromptDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void actionPerformed(ActionEvent ae) {
		dialogs.buttonResult = 2;

		dialogs.dialog.dispose();
	}
}

/*
 * Records button result 1 and the check box state in the shared dialog state, then disposes the
 * dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PromptNoListener implements ActionListener {
	private final PromptDialogs dialogs;

	PromptNoListener(PromptDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void actionPerformed(ActionEvent ae) {
		dialogs.buttonResult = 1;

		// The check box is read unconditionally, so it must exist.
		dialogs.checkValue = dialogs.checkBox.isSelected();

		dialogs.dialog.dispose();
	}
}

/*
 * Records button result 0 and the check box state in the shared dialog state, then closes the
 * dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PromptCancelListener implements ActionListener {
	private final PromptDialogs dialogs;

	PromptCancelListener(PromptDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void actionPerformed(ActionEvent ae) {
		dialogs.buttonResult = 0;

		// The check box is read unconditionally, so any dialog using this listener must have one.
		dialogs.checkValue = dialogs.checkBox.isSelected();

		dialogs.dialog.dispose();
	}
}

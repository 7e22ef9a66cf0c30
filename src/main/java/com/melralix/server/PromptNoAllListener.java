/*
 * Records button result 2 and the check box state, then closes the dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PromptNoAllListener implements ActionListener {
	private final PromptDialogs dialogs;

	PromptNoAllListener(PromptDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void actionPerformed(ActionEvent ae) {
		dialogs.buttonResult = 2;

		// The check box is read without a presence test, so the dialog must have one.
		dialogs.checkValue = dialogs.checkBox.isSelected();

		dialogs.dialog.dispose();
	}
}

/*
 * Copies the prompt's fields into the shared dialog state. In debugMode 0 it copies the password
 * and, when present, the user name, and sets button result 1; it then closes the dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PromptSubmitListener implements ActionListener {
	private final PromptDialogs dialogs;

	PromptSubmitListener(PromptDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void actionPerformed(ActionEvent ae) {
		int mode = MozillaBrowserCanvas.debugMode;
		boolean isServer = (mode == 0);

		if ((isServer) && (dialogs.hasUserName)) {
			dialogs.userName = dialogs.userNameField.getText();
		}

		if (isServer) {
			// The password field is read without a presence test in debugMode 0, so it must exist
			// there.
			dialogs.password = new String(dialogs.passwordField.getPassword());

			dialogs.buttonResult = 1;
		}

		// In debugMode 0, hasCheckBox decides whether the check box is read; otherwise hasUserName
		// decides.
		if (isServer ? dialogs.hasCheckBox : dialogs.hasUserName) {
			dialogs.checkValue = dialogs.checkBox.isSelected();
		}

		dialogs.dialog.dispose();
	}
}

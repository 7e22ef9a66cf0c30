/*
 * Copies the user name, password and check box state into the shared dialog state, with each field
 * guarded by its presence flag in debugMode 0. It sets button result 1 in that mode, then closes
 * the dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PromptTextSubmitListener implements ActionListener {
	private final PromptDialogs dialogs;

	PromptTextSubmitListener(PromptDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void actionPerformed(ActionEvent ae) {
		int mode = MozillaBrowserCanvas.debugMode;
		boolean isServer = (mode == 0);

		if ((isServer) && (dialogs.hasUserName)) {
			dialogs.userName = dialogs.userNameField.getText();
		}

		// The hasPassword test keeps passwordField from being read for a text prompt that has no
		// password.
		if ((isServer) && (dialogs.hasPassword)) {
			dialogs.password = new String(dialogs.passwordField.getPassword());
		}

		if (isServer) {
			dialogs.buttonResult = 1;
		}

		// Outside debugMode 0, hasUserName rather than hasCheckBox decides whether the check box
		// is read.
		if (isServer ? dialogs.hasCheckBox : dialogs.hasUserName) {
			dialogs.checkValue = dialogs.checkBox.isSelected();
		}

		dialogs.dialog.dispose();
	}
}

/*
 * Copies the prompt's user name into the shared dialog state. In debugMode 0 it also copies the
 * password and sets button result 1, then closes the dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PromptFullSubmitListener implements ActionListener {
	private final PromptDialogs dialogs;

	PromptFullSubmitListener(PromptDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void actionPerformed(ActionEvent ae) {
		int mode = MozillaBrowserCanvas.debugMode;

		boolean isServer = (mode == 0);

		// The user name field is read in every mode, so it must exist for any dialog using this
		// listener.
		dialogs.userName = dialogs.userNameField.getText();

		if ((isServer) && (dialogs.hasPassword)) {
			// getPassword returns a char array, which is turned into a String for the shared
			// state.
			dialogs.password = new String(dialogs.passwordField.getPassword());
		}

		if (isServer) {
			dialogs.buttonResult = 1;
		}

		// In debugMode 0, hasCheckBox decides whether the check box is read; in any other mode,
		// hasPassword decides instead.
		if (isServer ? dialogs.hasCheckBox : dialogs.hasPassword) {
			dialogs.checkValue = dialogs.checkBox.isSelected();
		}

		dialogs.dialog.dispose();
	}
}

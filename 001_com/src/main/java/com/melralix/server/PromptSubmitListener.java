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

		if ((isServer) && (dialogs.hasTextField)) {
			dialogs.textValue = dialogs.textField.getText();
		}

		if (isServer) {
			dialogs.passwordValue = new String(dialogs.passwordField.getPassword());

			dialogs.buttonResult = 1;
		}

		if (isServer ? dialogs.hasCheckBox : dialogs.hasTextField) {
			dialogs.checkBoxValue = dialogs.checkBox.isSelected();
		}

		dialogs.dialog.dispose();
	}
}

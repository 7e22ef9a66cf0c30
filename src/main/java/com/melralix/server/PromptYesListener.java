/*
 * Records button result 2; in debugMode 0 with a check box present, it also stores the box's state
 * before closing the dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PromptYesListener implements ActionListener {
	private final PromptDialogs dialogs;

	PromptYesListener(PromptDialogs dialogs) {
		this.dialogs = dialogs;
	}

	public void actionPerformed(ActionEvent ae) {
		dialogs.buttonResult = 2;
		boolean isServer = (MozillaBrowserCanvas.debugMode == 0);

		// The hasCheckBox guard keeps checkBox from being read when the dialog has none.
		if ((isServer) && (dialogs.hasCheckBox)) {
			dialogs.checkValue = dialogs.checkBox.isSelected();
		}

		dialogs.dialog.dispose();
	}
}

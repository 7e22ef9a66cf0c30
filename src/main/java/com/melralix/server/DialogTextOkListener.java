/*
 * Always stores the text field into userName, so userNameField must exist, and stores the password
 * when hasPassword is set. It then sets buttonResult 1, records the checkbox state when present,
 * and disposes the PromptDialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogTextOkListener
implements ActionListener {
    private final PromptDialog dialog;

    DialogTextOkListener(PromptDialog promptDialog) {
        this.dialog = promptDialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.userName = this.dialog.userNameField.getText();
        if (this.dialog.hasPassword) {
            this.dialog.password = new String(this.dialog.passwordField.getPassword());
        }
        this.dialog.buttonResult = 1;
        if (this.dialog.hasCheckBox) {
            this.dialog.checkValue = this.dialog.checkBox.isSelected();
        }
        this.dialog.dialog.dispose();
    }
}

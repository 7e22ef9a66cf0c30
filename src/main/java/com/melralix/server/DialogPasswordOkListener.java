/*
 * Copies the user name when hasUserName is set, and always copies the password, into the
 * PromptDialog. It then records buttonResult 1, stores the checkbox state when present, and
 * disposes the dialog. passwordField is read unconditionally, so it must exist; its char array
 * becomes a String.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogPasswordOkListener
implements ActionListener {
    private final PromptDialog dialog;

    DialogPasswordOkListener(PromptDialog promptDialog) {
        this.dialog = promptDialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        if (this.dialog.hasUserName) {
            this.dialog.userName = this.dialog.userNameField.getText();
        }
        this.dialog.password = new String(this.dialog.passwordField.getPassword());
        this.dialog.buttonResult = 1;
        if (this.dialog.hasCheckBox) {
            this.dialog.checkValue = this.dialog.checkBox.isSelected();
        }
        this.dialog.dialog.dispose();
    }
}

package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogSubmitListener
implements ActionListener {
    private final PromptDialog dialog;

    DialogSubmitListener(PromptDialog promptDialog) {
        this.dialog = promptDialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        if (this.dialog.hasUsername) {
            this.dialog.username = this.dialog.usernameField.getText();
        }
        if (this.dialog.hasPassword) {
            this.dialog.password = new String(this.dialog.passwordField.getPassword());
        }
        this.dialog.buttonResult = 1;
        if (this.dialog.hasCheckbox) {
            this.dialog.checkboxSelected = this.dialog.checkbox.isSelected();
        }
        this.dialog.window.dispose();
    }
}

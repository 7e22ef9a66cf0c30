/*
 * Button handler for PromptDialog. It records buttonResult 2, copies the checkbox state into
 * checkValue only when the dialog has a checkbox, and disposes the dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAbortListener
implements ActionListener {
    private final PromptDialog dialog;

    DialogAbortListener(PromptDialog promptDialog) {
        this.dialog = promptDialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.buttonResult = 2;
        if (this.dialog.hasCheckBox) {
            this.dialog.checkValue = this.dialog.checkBox.isSelected();
        }
        this.dialog.dialog.dispose();
    }
}

/*
 * Records buttonResult 1 and the checkbox state, then disposes the PromptDialog. checkBox is read
 * without testing hasCheckBox, so it must be non-null when this fires.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogAllowListener
implements ActionListener {
    private final PromptDialog dialog;

    DialogAllowListener(PromptDialog promptDialog) {
        this.dialog = promptDialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.buttonResult = 1;
        this.dialog.checkValue = this.dialog.checkBox.isSelected();
        this.dialog.dialog.dispose();
    }
}

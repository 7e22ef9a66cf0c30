/*
 * Records buttonResult 2 and disposes the PromptDialog, leaving checkValue, userName and password
 * as they were.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DialogCancelListener
implements ActionListener {
    private final PromptDialog dialog;

    DialogCancelListener(PromptDialog promptDialog) {
        this.dialog = promptDialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.buttonResult = 2;
        this.dialog.dialog.dispose();
    }
}

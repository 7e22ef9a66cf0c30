/*
 * Cancel handler for BadCertificateDialog. It records choice -1 and disposes the dialog window, so
 * BadCertificateTask then writes -1 into the event.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CertificateDialogCancelListener
implements ActionListener {
    private final BadCertificateDialog owner;

    CertificateDialogCancelListener(BadCertificateDialog badCertificateDialog) {
        this.owner = badCertificateDialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        BadCertificateDialog.setChoice(this.owner, (short)-1);
        this.owner.dialog.dispose();
    }
}

/*
 * OK handler for BadCertificateDialog that turns the selected radio button into a choice and then
 * disposes the dialog. Accept-once gives 2, accept-for-session gives 1, and anything else gives
 * -1.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CertificateDialogOkListener
implements ActionListener {
    private final BadCertificateDialog owner;

    CertificateDialogOkListener(BadCertificateDialog badCertificateDialog) {
        this.owner = badCertificateDialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        boolean abort = NativeMozillaLibrary.abortRequested;
        // With abortRequested set, accept-once does not return here but is re-evaluated below.
        // Traced through both branches, every path then ends with choice -1.
        if (BadCertificateDialog.getAcceptOnceRadio(this.owner).isSelected()) {
            BadCertificateDialog.setChoice(this.owner, (short)2);
            if (!abort) {
                this.owner.dialog.dispose();
                return;
            }
        }
        if (BadCertificateDialog.getAcceptSessionRadio(this.owner).isSelected()) {
            BadCertificateDialog.setChoice(this.owner, (short)1);
            if (abort) {
                BadCertificateDialog.setChoice(this.owner, (short)-1);
            }
        } else {
            BadCertificateDialog.setChoice(this.owner, (short)-1);
        }
        this.owner.dialog.dispose();
    }
}

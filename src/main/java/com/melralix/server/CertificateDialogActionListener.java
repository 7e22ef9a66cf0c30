/*
 * Button listener that asks its BadCertificateDialog to show the certificate details for the event
 * it was created with. It records no choice and does not dispose the dialog itself.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CertificateDialogActionListener
implements ActionListener {
    private final BadCertificateEvent event;
    private final BadCertificateDialog owner;

    CertificateDialogActionListener(BadCertificateDialog badCertificateDialog, BadCertificateEvent badCertificateEvent) {
        this.owner = badCertificateDialog;
        this.event = badCertificateEvent;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        BadCertificateDialog.showCertificateDetailsFor(this.owner, this.event);
    }
}

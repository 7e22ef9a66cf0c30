package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the certificate error dialog. */
class ErrorCancelListener implements ActionListener {

    private final CertificateDialog owner;

    ErrorCancelListener(CertificateDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        owner.secondDialog.dispose();
    }
}

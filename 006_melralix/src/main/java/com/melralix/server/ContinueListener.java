package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the certificate dialog without accepting the certificate (YesListener accepts it). */
class ContinueListener implements ActionListener {

    private final CertificateDialog owner;

    ContinueListener(CertificateDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        CertificateDialog.setAccepted(owner, false);
        CertificateDialog.getMainDialog(owner).dispose();
    }
}

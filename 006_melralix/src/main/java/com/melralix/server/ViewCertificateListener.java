package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Shows the details of the certificate over the certificate dialog. */
class ViewCertificateListener implements ActionListener {

    private final CertificateDialog owner;

    ViewCertificateListener(CertificateDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        owner.showCertificateDetails(owner.dialog);
    }
}

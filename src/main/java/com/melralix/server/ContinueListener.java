/*
 * Each dialog button gets one instance with a fixed choice. On an action, the instance writes that
 * choice into the dialog's accepted field and then disposes the dialog window.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the certificate dialog, accepting the certificate or not. */
class ContinueListener implements ActionListener {

    private final CertificateDialog owner;

    private final boolean accept;

    ContinueListener(CertificateDialog owner, boolean accept) {
        this.owner = owner;
        this.accept = accept;
    }

    public void actionPerformed(ActionEvent event) {
        // The choice is stored before dispose, so it is already in place when the dialog closes.
        owner.accepted = accept;
        owner.dialog.dispose();
    }
}

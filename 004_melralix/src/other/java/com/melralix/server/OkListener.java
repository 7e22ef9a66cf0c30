/*
 * Action listener that disposes the main dialog of its CertificateDialog, got through
 * CertificateDialog.getMainDialog, each time its action fires.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener
    implements ActionListener
{

    OkListener(CertificateDialog certificatedialog)
    {
        this.dialog = certificatedialog;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        CertificateDialog.getMainDialog(dialog).dispose();
    }

    private final CertificateDialog dialog;
}

/*
 * Action listener that sets accepted to true on its CertificateDialog before disposing that
 * dialog, so the flag is already set when the dialog closes.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class YesListener
    implements ActionListener
{

    YesListener(CertificateDialog certificatedialog)
    {
        this.dialog = certificatedialog;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        dialog.accepted = true;
        dialog.dialog.dispose();
    }

    private final CertificateDialog dialog;
}

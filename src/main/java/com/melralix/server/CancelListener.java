/*
 * Action listener that records choice -1 on the BadCertificateHandler and then disposes its
 * dialog, so the choice is already set when the dialog closes.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener
    implements ActionListener
{

    CancelListener(BadCertificateHandler handler)
    {
        this.dialog = handler;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        BadCertificateHandler.setChoice(dialog, (short)-1);
        this.dialog.dialog.dispose();
    }

    private final BadCertificateHandler dialog;
}

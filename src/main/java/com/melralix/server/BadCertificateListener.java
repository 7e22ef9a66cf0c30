/*
 * Action listener that, when fired, passes the BadCertificateHandler and the BadCertificateEvent
 * captured at construction to BadCertificateHandler.showDetails. This ties each button to one
 * specific certificate event.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BadCertificateListener
    implements ActionListener
{

    BadCertificateListener(BadCertificateHandler handler, BadCertificateEvent badcertificateevent)
    {
        this.dialog = handler;
        this.event = badcertificateevent;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        BadCertificateHandler.showDetails(this.dialog, this.event);
    }

    private final BadCertificateEvent event;
    private final BadCertificateHandler dialog;
}

/*
 * Details-button listener for the unknown-certificate dialog. Each click asks
 * UnknownCertificateDialog to show certificate details for the bad-certificate event captured at
 * construction, so every click refers to that same event.
 */
package com.melralix.server;

import com.melralix.swing.event.BadCertificateEvent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UnknownCertificateDetailsListener
  implements ActionListener
{

  UnknownCertificateDetailsListener(UnknownCertificateDialog unknowncertificatedialog, BadCertificateEvent badcertificateevent)
  {
    dialog = unknowncertificatedialog;
    event = badcertificateevent;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    UnknownCertificateDialog.showCertificateDetailsFor(dialog, event);
  }

  private final BadCertificateEvent event;
  private final UnknownCertificateDialog dialog;
}

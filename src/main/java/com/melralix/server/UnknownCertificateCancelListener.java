/*
 * Cancel-button listener for the unknown-certificate dialog. It records -1 as the button
 * selection, which BadCertificateTask reads back and writes to the event as its action, then
 * disposes the dialog window.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class UnknownCertificateCancelListener
  implements ActionListener
{
  UnknownCertificateCancelListener(UnknownCertificateDialog unknowncertificatedialog, JDialog jdialog)
  {
    dialog = unknowncertificatedialog;
    window = jdialog;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    UnknownCertificateDialog.setButtonSelection(dialog, (short)-1);
    window.dispose();
  }

  private final UnknownCertificateDialog dialog;
  private final JDialog window;
}

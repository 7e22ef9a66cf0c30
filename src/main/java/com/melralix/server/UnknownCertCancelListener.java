/*
 * Cancel button of the unknown-certificate dialog. It records selection -1 on the dialog and
 * disposes its window.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UnknownCertCancelListener
  implements ActionListener
{
  private final UnknownCertificateDialog dialog;

  UnknownCertCancelListener(UnknownCertificateDialog dialog) { this.dialog = dialog; }

  public void actionPerformed(ActionEvent event)
  {
    UnknownCertificateDialog.setButtonSelection(this.dialog, (short)-1);
    this.dialog.dialog.dispose();
  }
}

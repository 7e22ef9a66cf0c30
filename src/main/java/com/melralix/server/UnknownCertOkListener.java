/*
 * OK button of the unknown-certificate dialog, which turns the chosen radio option into a
 * selection code. The first option gives 2, the second gives 1, and neither gives -1.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UnknownCertOkListener
  implements ActionListener
{
  private final UnknownCertificateDialog dialog;

  UnknownCertOkListener(UnknownCertificateDialog dialog) { this.dialog = dialog; }

  public void actionPerformed(ActionEvent event)
  {
    boolean serial = (MozillaBrowserCanvas.debugMode != 0);
    boolean selected = UnknownCertificateDialog.getFirstOption(this.dialog).isSelected();
    if (!serial) {
      if (selected) {
        UnknownCertificateDialog.setButtonSelection(this.dialog, (short)2);
        // Returning here skips the second option's check, so the first option wins when both are
        // selected.
        this.dialog.dialog.dispose();
        return;
      }
      selected = UnknownCertificateDialog.getSecondOption(this.dialog).isSelected();

      if (selected)
      {
        UnknownCertificateDialog.setButtonSelection(this.dialog, (short)1);
      }
      else
        UnknownCertificateDialog.setButtonSelection(this.dialog, (short)-1);
    }
    // The window is disposed whichever option was chosen.
    this.dialog.dialog.dispose();
  }
}

/*
 * OK-button listener for the unknown-certificate dialog; it turns the selected option into a
 * button selection and then closes the window.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class UnknownCertificateOkListener
  implements ActionListener
{
  UnknownCertificateOkListener(UnknownCertificateDialog unknowncertificatedialog, JDialog jdialog)
  {
    dialog = unknowncertificatedialog;
    window = jdialog;
  }

  public void actionPerformed(ActionEvent actionevent)
  {
    int i = MozillaBrowserCanvas.debugMode;
    // The first option wins and maps to 2. Otherwise the second option maps to 1, and with neither
    // selected the result is -1, the same as cancelling.
    boolean flag = UnknownCertificateDialog.getFirstOption(dialog).isSelected();
    if(i == 0)
    {
      if(flag)
      {
        UnknownCertificateDialog.setButtonSelection(dialog, (short)2);
        if(i == 0)
        {
          window.dispose();
          return;
        }
      }
      flag = UnknownCertificateDialog.getSecondOption(dialog).isSelected();
    }
    if(i == 0)
    {
      if(flag)
      {
        UnknownCertificateDialog.setButtonSelection(dialog, (short)1);
        if(i != 0)
          UnknownCertificateDialog.setButtonSelection(dialog, (short)-1);
      } else
      {
        UnknownCertificateDialog.setButtonSelection(dialog, (short)-1);
      }
    }
    // Every path that does not dispose and return earlier reaches this call, so the window closes
    // after any OK click.
    window.dispose();
  }

  private final UnknownCertificateDialog dialog;
  private final JDialog window;
}

/*
 * Handles the Yes button of a confirm prompt. It records button result 1, copies the check box
 * state when the prompt has one, and closes the dialog.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmYesListener
  implements ActionListener
{
  private final PromptDialogs dialogs;

  ConfirmYesListener(PromptDialogs dialogs) { this.dialogs = dialogs; }

  public void actionPerformed(ActionEvent event)
  {
    this.dialogs.buttonResult = 1;

    if ((MozillaBrowserCanvas.debugMode == 0) && (this.dialogs.hasCheckBox)) {
      this.dialogs.checkValue = this.dialogs.checkBox.isSelected();
    }

    this.dialogs.dialog.dispose();
  }
}

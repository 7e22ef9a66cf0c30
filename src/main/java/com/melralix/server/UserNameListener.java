/*
 * Confirms a user-name prompt. The user name is read without checking hasUserName, and the
 * password only when the prompt has one. Button result 1 and any check box state are then stored
 * before the dialog closes.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserNameListener
  implements ActionListener
{
  private final PromptDialogs dialogs;

  UserNameListener(PromptDialogs dialogs) { this.dialogs = dialogs; }

  public void actionPerformed(ActionEvent event)
  {
    boolean serial = (MozillaBrowserCanvas.debugMode != 0);
    this.dialogs.userName = this.dialogs.userNameField.getText();

    boolean flag = this.dialogs.hasPassword;
    if (!serial)
    {
      if (flag)
      {
        this.dialogs.password = new String(this.dialogs.passwordField.getPassword());
      }
      this.dialogs.buttonResult = 1;
      flag = this.dialogs.hasCheckBox;
    }

    if (flag) {
      this.dialogs.checkValue = this.dialogs.checkBox.isSelected();
    }

    this.dialogs.dialog.dispose();
  }
}

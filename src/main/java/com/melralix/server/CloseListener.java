/*
 * Action listener that hides the dialog held in the static AboutDialog.dialog with
 * setVisible(false), without disposing it.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener
    implements ActionListener
{

    CloseListener(AboutDialog aboutdialog)
    {
        this.owner = aboutdialog;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        AboutDialog.dialog.setVisible(false);
    }

    private final AboutDialog owner;
}

/*
 * Hides the shared about dialog through the static AboutDialog.dialog field rather than disposing
 * it, so the same dialog can be shown again.
 */
package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAboutListener
implements ActionListener
{
    private final AboutDialog aboutBox;
    
    CloseAboutListener(final AboutDialog aboutBox) {
        this.aboutBox = aboutBox;
    }
    
    public void actionPerformed(final ActionEvent e) {
        AboutDialog.dialog.setVisible(false);
    }
}

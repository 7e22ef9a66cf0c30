package com.melralix.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAboutListener
implements ActionListener
{
    private final AboutBox aboutBox;
    
    CloseAboutListener(final AboutBox aboutBox) {
        this.aboutBox = aboutBox;
    }
    
    public void actionPerformed(final ActionEvent e) {
        AboutBox.dialog.setVisible(false);
    }
}

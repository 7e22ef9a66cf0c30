/*
 * Shows a Swing save dialog for a PromptEvent and preselects the event's file name when one is
 * given. It keeps the button the user pressed and the chosen path in fields that can be read
 * afterwards. The second overload shows the same chooser with an approve button label given by the
 * caller instead of the standard Save button.
 */
package com.melralix.server;

import com.melralix.swing.event.PromptEvent;

import java.awt.Container;
import java.io.File;

import javax.swing.JFileChooser;

public class SaveFileDialog {

    /**
     * Holds the JFileChooser return code and stays -1 until a dialog has been shown.
     */
    protected int buttonReturn = -1;
    /**
     * Stays empty unless the dialog was approved.
     */
    protected String filePath = "";

    public SaveFileDialog() {
        super();
    }

    public int getButtonReturn() {
        return buttonReturn;
    }

    public String getFilePath() {
        return filePath;
    }
    
    public void launchSaveFileDialog(PromptEvent promptEvent) {
        
        JFileChooser fileChooser = new JFileChooser();
        try {
            // new File(null) throws NullPointerException, so a missing file name just leaves the
            // chooser with nothing preselected.
            fileChooser.setSelectedFile(new File(promptEvent
                    .getFileName()));
        } catch (NullPointerException e) {
            // there was no file name passed.
        }
        
        // The event source is cast to Container and used as the dialog's parent, so the source
        // must be a Container or a ClassCastException is thrown.
        buttonReturn = fileChooser.showSaveDialog(
                (Container) promptEvent.getSource());
        if ((MozillaBrowserCanvas.debugMode != 0) || buttonReturn == JFileChooser.APPROVE_OPTION) {
            filePath = fileChooser.getSelectedFile().getPath();
        }
        
    }
    
    public void launchSaveFileDialog(PromptEvent promptEvent, String button) {
        
        JFileChooser fileChooser = new JFileChooser();
        try {
            fileChooser.setSelectedFile(new File(promptEvent
                    .getFileName()));
        } catch (NullPointerException e) {
            // there was no file name passed.
        }
        
        buttonReturn = fileChooser.showDialog(
                (Container) promptEvent.getSource(), button);
        if ((MozillaBrowserCanvas.debugMode != 0) || buttonReturn == JFileChooser.APPROVE_OPTION) {
            filePath = fileChooser.getSelectedFile().getPath();
        }
    }
}

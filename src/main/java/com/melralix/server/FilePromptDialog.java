/*
 * Shows a file chooser for a prompt event and keeps the outcome: result holds the chooser's return
 * code and path holds the chosen file. The starting directory comes from the source canvas's
 * status text. After an approval, the chooser's current directory is written back there, so the
 * next chooser opens where this one ended.
 */
package com.melralix.server;

import com.melralix.swing.event.PromptEvent;

import java.awt.Container;
import java.io.File;

public class FilePromptDialog {
    /**
     * Stays -1 until a chooser has been shown; 0 is treated below as approval.
     */
    protected int result = -1;
    /**
     * Keeps its initial value unless an approved selection replaces it.
     */
    protected String path = "";

    public int getResult() {
        return this.result;
    }

    public String getSelectedPath() {
        return this.path;
    }

    public void show(PromptEvent promptEvent) {
        this.showWithTitle(promptEvent, null);
    }

    public void showWithTitle(PromptEvent promptEvent, String approveText) {
        String directory = ((MozillaBrowserCanvas)promptEvent.getSource()).getStatusText();
        ConfirmingFileChooser chooser = new ConfirmingFileChooser(directory);
        ExtensionFileFilter filter = new ExtensionFileFilter();
        // The filter is built from the prompt's file name and installed only when an extension was
        // found in it.
        filter.setExtension(promptEvent.getFileName());
        if (filter.hasExtension()) {
            chooser.setFileFilter(filter);
        }
        // A null file name makes new File throw NullPointerException; catching it lets the chooser
        // open with no preselected file.
        try {
            chooser.setSelectedFile(new File(promptEvent.getFileName()));
        }
        catch (NullPointerException nullPointerException) {
            // no file name given
        }
        // With approve text, the chooser uses that text as its button label. If abortRequested is
        // set, the chooser is then shown again as a plain save dialog, and that result replaces
        // the first.
        if (approveText != null) {
            this.result = chooser.showDialog((Container)promptEvent.getSource(), approveText);
            if (NativeMozillaLibrary.abortRequested) {
                this.result = chooser.showSaveDialog((Container)promptEvent.getSource());
            }
        } else {
            this.result = chooser.showSaveDialog((Container)promptEvent.getSource());
        }
        if (this.result == 0) {
            this.path = chooser.getSelectedFile().getPath();
            String currentDirectory = chooser.getCurrentDirectory().getPath();
            ((MozillaBrowserCanvas)promptEvent.getSource()).setStatusText(currentDirectory);
        }
    }
}

/*
 * Runs forever and raises AboutDialog.dialog to the front on each pass. When debugMode is nonzero
 * it does so every time; otherwise it does so only while the dialog is visible. Between passes it
 * calls AboutDialog.waitForWorker.
 */
package com.melralix.server;

import javax.swing.JDialog;

class AboutBoxRefresher implements Runnable {

    /**
     * Keeps the about box in front while it is shown.
     */
    public void run() {

        while (true) {

            if (AboutDialog.dialog != null) {

                JDialog dialog = AboutDialog.dialog;

                if ((MozillaBrowserCanvas.debugMode != 0)) {
                    dialog.toFront();
                } else {
                    if (dialog.isVisible()) {
                        // Re-reads the shared static field rather than keeping the earlier copy.
                        dialog = AboutDialog.dialog;
                        dialog.toFront();
                    }
                }
            }

            AboutDialog.waitForWorker();

        }

    }

}

package com.melralix.server;

import javax.swing.JDialog;

class AboutBoxRefresher implements Runnable {

    /**
     * Keeps the about box in front while it is shown.
     */
    public void run() {

        while (true) {

            if (AboutBox.dialog != null) {

                JDialog dialog = AboutBox.dialog;

                if ((MozillaBrowserCanvas.debugMode != 0)) {
                    dialog.toFront();
                } else {
                    if (dialog.isVisible()) {
                        dialog = AboutBox.dialog;
                        dialog.toFront();
                    }
                }
            }

            AboutBox.pause();

        }

    }

}

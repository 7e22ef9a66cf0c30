/*
 * Runnable that shows the single shared AboutDialog relative to a component. The run that finds no
 * stored instance creates the dialog, stores it, and starts its worker thread if a worker exists
 * and is not yet alive; later runs reuse the stored instance and skip the worker check. Each run
 * then sets the version label to one of two fixed texts chosen by reportError. It then notifies
 * the worker under its monitor, centres the dialog on the component and makes it visible.
 */
package com.melralix.server;

import java.awt.Component;
import java.awt.Container;

class ShowAboutBoxTask implements Runnable {
    private final Component component;
    /**
     * Selects which of the two fixed label texts is shown.
     */
    private final boolean reportError;
    
    ShowAboutBoxTask(final Component component, final boolean reportError) {
        this.component = component;
        this.reportError = reportError;
    }
    
    @Override
    public void run() {
        final boolean forceSerialDispatch = (MozillaBrowserCanvas.debugMode != 0);
        AboutDialog singleton = AboutDialog.instance;
        boolean flag;
        setup: {
            if (!forceSerialDispatch) {
                // With a dialog already stored, the worker start step is skipped and only
                // reportError picks the label text.
                if (singleton != null) {
                    flag = this.reportError;
                    break setup;
                }
                singleton = new AboutDialog(this.component);
            }
            AboutDialog.instance = singleton;
            Thread thread = AboutDialog.worker;
            if (!forceSerialDispatch) {
                if (thread == null) {
                    flag = this.reportError;
                    break setup;
                }
                thread = AboutDialog.worker;
            }
            // The worker is started only if it is not alive, so a thread that is already running
            // is never started again.
            flag = thread.isAlive();
            if (!forceSerialDispatch) {
                if (!flag) {
                    AboutDialog.worker.start();
                }
                flag = this.reportError;
            }
        }
        String s;
        if (flag) {
            s = decodeString("");
            if (forceSerialDispatch) {
                s = decodeString("");
            }
        }
        else {
            s = decodeString("");
        }
        AboutDialog.versionLabel.setText(s);
        // notify must be called while holding the worker's monitor, or it throws
        // IllegalMonitorStateException; it wakes one thread waiting on that object.
        synchronized (AboutDialog.worker) {
            AboutDialog.worker.notify();
        }
        // The cast requires the component to be a Container.
        AboutDialog.instance.centreDialog((Container)this.component, AboutDialog.dialog);
        AboutDialog.dialog.setVisible(true);
    }
    
    /**
     * XORs each character with one of five fixed keys chosen by index modulo 5; an empty input
     * gives an empty string.
     */
    private static String decodeString(final String s) {
        final char[] charArray = s.toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            final char c = charArray[i];
            char key = '\0';
            pickKey: {
                switch (i % 5) {
                    case 0: {
                        key = '\n';
                        break pickKey;
                    }
                    case 1: {
                        key = '-';
                        break pickKey;
                    }
                    case 2: {
                        key = 'J';
                        break pickKey;
                    }
                    case 3: {
                        key = '=';
                        break pickKey;
                    }
                    default: {
                        key = '\\';
                        break pickKey;
                    }
                }
            }
            charArray[i] = (char)(c ^ key);
        }
        return new String(charArray);
    }
}

/*
 * Runnable that, when run, queues its BrowserCanvasTask to run later on the Swing event dispatch
 * thread.
 */
package com.melralix.server;

import javax.swing.SwingUtilities;

public class Listener
implements Runnable {
    BrowserCanvasTask task;

    public Listener(BrowserCanvasTask browserCanvasTask) {
        this.task = browserCanvasTask;
    }

    public void run() {
        SwingUtilities.invokeLater(this.task);
    }
}

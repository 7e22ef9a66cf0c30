/*
 * Runnable that detaches the SwingWindow held by its SwingWindowUpdater; the updater queues it on
 * the Swing event thread.
 */
package com.melralix.server;

class SwingWindowUpdateTask
implements Runnable {
    private final SwingWindowUpdater updater;

    SwingWindowUpdateTask(SwingWindowUpdater swingWindowUpdater) {
        this.updater = swingWindowUpdater;
    }

    public void run() {
        SwingWindowUpdater.getWindow(this.updater).detach();
    }
}

/*
 * Runnable that, from any thread, schedules detaching its SwingWindow on the Swing event dispatch
 * thread through invokeLater. getWindow lets the queued SwingWindowUpdateTask reach the window.
 */
package com.melralix.server;

import com.melralix.server.swing.SwingWindow;

import javax.swing.SwingUtilities;

final class SwingWindowUpdater
implements Runnable {
    private final SwingWindow window;

    SwingWindowUpdater(SwingWindow swingWindow) {
        this.window = swingWindow;
    }

    public void run() {
        SwingUtilities.invokeLater(new SwingWindowUpdateTask(this));
    }

    static SwingWindow getWindow(SwingWindowUpdater swingWindowUpdater) {
        return swingWindowUpdater.window;
    }
}

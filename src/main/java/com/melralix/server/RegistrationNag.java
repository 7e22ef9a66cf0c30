package com.melralix.server;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * The notice the engine asks for while no valid licence is set: it tells the user that this copy
 * of the browser component is not licensed.
 */
final class RegistrationNag implements Runnable {

    private final MozillaBrowserCanvas canvas;

    private final boolean print;

    /**
     * Private, so instances come only from show.
     */
    private RegistrationNag(MozillaBrowserCanvas canvas, boolean print) {
        this.canvas = canvas;
        this.print = print;
    }

    /**
     * Does nothing for a null canvas; otherwise the dialog is posted to the Swing thread instead
     * of shown inline.
     */
    static void show(boolean print, MozillaBrowserCanvas canvas) {
        if (canvas != null) {
            SwingUtilities.invokeLater(new RegistrationNag(canvas, print));
        }
    }

    public void run() {
        String message = "This copy of the browser component is not licensed.";
        // The print flag adds a line saying printed pages carry this notice.
        if (print) {
            message += "\nPages are printed with this notice.";
        }
        JOptionPane.showMessageDialog(canvas, message, "Not licensed", JOptionPane.WARNING_MESSAGE);
    }
}

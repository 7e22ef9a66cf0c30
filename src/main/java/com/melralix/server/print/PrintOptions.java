package com.melralix.server.print;

import com.melralix.swing.IBrowserCanvas;

/**
 * The print action a caller asked for; every action but a silent print shows the print dialog.
 */
public class PrintOptions implements PrintGate {

    private final int action;

    public PrintOptions(int action) {
        this.action = action;
    }

    /**
     * Only PRINT_SILENT skips the dialog. Any other value, unknown ones included, enables it.
     */
    public boolean isEnabled() {
        return action != IBrowserCanvas.PRINT_SILENT;
    }
}

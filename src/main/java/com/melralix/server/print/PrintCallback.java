package com.melralix.server.print;

/** Has the engine draw the page into a print bundle. */
public interface PrintCallback {

    /**
     * The engine draws through the bundle. Its pages then go to the printer.
     */
    void print(SwingPrintBundle printBundle);
}

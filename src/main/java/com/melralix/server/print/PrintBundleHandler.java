package com.melralix.server.print;

/**
 * A callback that processes a SwingPrintBundle handed to it.
 */
public interface PrintBundleHandler {

    void handle(SwingPrintBundle bundler);
}

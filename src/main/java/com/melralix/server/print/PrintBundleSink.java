package com.melralix.server.print;

/**
 * A destination that accepts a SwingPrintBundle.
 */
public interface PrintBundleSink {

    void accept(SwingPrintBundle bundler);
}

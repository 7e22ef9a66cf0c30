package com.ibm.tivoli.monitoring.install.cmdline;

/**
 * A console or silent configuration that cannot go on (the input failed or ended).
 */
public class CmdLineException extends Exception {

    /**
     * Wraps a cause only; the message is taken from the cause's toString().
     */
    public CmdLineException(Throwable cause) {
        super(cause);
    }
}

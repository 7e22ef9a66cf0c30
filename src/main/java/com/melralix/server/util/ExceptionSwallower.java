/*
 * Global switch that decides whether swallowed exceptions get printed. logIfVerbose writes the
 * stack trace to standard error only while verbose is set, and otherwise does nothing.
 */
package com.melralix.server.util;

public class ExceptionSwallower {
    /**
     * volatile makes a setVerbose call on one thread visible to logIfVerbose on others without
     * locking.
     */
    private static volatile boolean verbose;

    private ExceptionSwallower() {
        super();
    }

    public static void setVerbose(boolean verbose) {
        ExceptionSwallower.verbose = verbose;
    }

    public static void logIfVerbose(Throwable t) {
        if (verbose) {
            t.printStackTrace();
            return;
        }
    }
}

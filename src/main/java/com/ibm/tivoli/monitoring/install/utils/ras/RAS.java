package com.ibm.tivoli.monitoring.install.utils.ras;

import com.ibm.tivoli.monitoring.install.nls.in.Messages;

import java.text.MessageFormat;
import java.util.Arrays;

/**
 * Trace and log of the configuration tools. Off unless the system property
 * com.ibm.tivoli.monitoring.install.ras.level names a RASLevel: then every call at that level or a
 * more important one is written to standard error. Log texts are message keys of Messages (or
 * plain text) and are written from level LOG_ERR on.
 */
public final class RAS {

    /**
     * 0 when the property is unset or not a number. No level is 0 or lower, so nothing is printed.
     */
    private static final int LEVEL = Integer.getInteger("com.ibm.tivoli.monitoring.install.ras.level", 0);

    private RAS() {
    }

    public static void entry(int level, Object... args) {
        trace(level, "entry", args);
    }

    public static void exit(int level, Object... result) {
        trace(level, "exit", result);
    }

    public static void exception(Throwable t) {
        trace(RASLevel.LOG_ERR, "exception", t);
    }

    public static void traceText(int level, String text) {
        trace(level, text);
    }

    public static void logText(String key, Object... args) {
        if (LEVEL >= RASLevel.LOG_ERR) {
            String text = Messages.getString(key);
            System.err.println("[RAS] " + (text.startsWith("!") ? key : MessageFormat.format(text, args)));
        }
    }

    private static void trace(int level, String what, Object... args) {
        if (level <= LEVEL) {
            // Index 2 skips trace and the public method that called it, naming the caller of RAS.
            // Every public method must therefore call trace directly.
            StackTraceElement at = new Throwable().getStackTrace()[2];
            System.err.println("[RAS] " + at.getClassName() + "." + at.getMethodName() + " " + what
                    + (args.length == 0 ? "" : " " + Arrays.deepToString(args)));
        }
    }
}

package com.ibm.tivoli.monitoring.install.utils.ras;

/**
 * The levels of RAS trace, most important first.
 */
public final class RASLevel {

    /**
     * Lower numbers are more important; RAS takes 0, its default, as tracing off.
     */
    public static final int LOG_ERR = 1;
    public static final int DEBUG_MIN = 2;
    public static final int DEBUG_MID = 3;
    public static final int DEBUG_MAX = 4;

    private RASLevel() {
    }
}

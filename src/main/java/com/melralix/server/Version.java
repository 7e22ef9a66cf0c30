package com.melralix.server;

/**
 * The version of the browser component and the names of the engine builds it knows.
 */
public final class Version {

    public static final String value = "1.0";

    public static final String MOZILLA_FLAG = "mozilla";

    public static final String TRIDENT_FLAG = "trident";

    public static final String WEBKIT_FLAG = "webkit";

    public static final String PRESTO_FLAG = "presto";

    public static final String UNKNOWN_FLAG = "unknown";

    public static final String BLINK_FLAG = "blink";

    /**
     * Only constants live here, so the private constructor keeps anyone from creating an instance.
     */
    private Version() {
    }
}

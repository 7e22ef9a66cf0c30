/*
 * Builds IllegalArgumentException and IllegalStateException instances with a cause attached and
 * returns them for the caller to throw. Each method creates the exception, sets the cause through
 * initCause, and hands it back.
 */
package com.melralix.server.util;

public class ExceptionFactory {

    private ExceptionFactory()
    {
    }

    public static IllegalArgumentException newIllegalArgument(String pMessage, Throwable pCause)
    {
        IllegalArgumentException e = new IllegalArgumentException(pMessage);
        // initCause works here because these constructors set no cause, and a cause can be set
        // only once.
        e.initCause(pCause);
        return e;
    }

    public static IllegalArgumentException newIllegalArgument(Throwable pCause)
    {
        IllegalArgumentException e = new IllegalArgumentException();
        e.initCause(pCause);
        return e;
    }

    public static IllegalStateException newIllegalState(String pMessage, Throwable pCause)
    {
        IllegalStateException e = new IllegalStateException(pMessage);
        e.initCause(pCause);
        return e;
    }
}

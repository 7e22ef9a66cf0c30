/*
 * Unchecked wrapper that the reflection helpers throw for checked reflection failures. The
 * original exception is kept as the cause.
 */
package com.melralix.server.util.reflect;

public class ReflectionException extends RuntimeException {
    public static int flag;
    
    public ReflectionException(String message, Exception e) {
        super(message, e);
    }

    public ReflectionException(Exception e) {
        super(e);
    }

    public ReflectionException() {
    }
}

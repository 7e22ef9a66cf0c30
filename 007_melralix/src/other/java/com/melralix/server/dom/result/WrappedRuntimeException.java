/*
 * Checked exception that carries a RuntimeException, so result code can pass an unchecked failure
 * through a throws clause and recover it later, with its type kept, through getRuntimeCause.
 */
package com.melralix.server.dom.result;

import com.melralix.server.util.Preconditions;

class WrappedRuntimeException extends Exception {
    private final RuntimeException runtimeCause;

    /**
     * super(cause) must run first, as Java requires, so the null check comes after it; the cause
     * is kept both as the Throwable cause and, typed, in runtimeCause.
     */
    public WrappedRuntimeException(RuntimeException cause) {
        super(cause);
        Preconditions.requireNonNull(cause, decodeString(""));
        runtimeCause = cause;
    }

    RuntimeException getRuntimeCause() {
        return runtimeCause;
    }
    
    private static String decodeString(String encoded) {
        char[] scrambledChars = encoded.toCharArray();
        int keys[] = {110,127,25,54,108};
        for(int i = 0, len = scrambledChars.length; i < len; i++)
        scrambledChars[i] ^= keys[i % 5];
        return new String(scrambledChars);
    }
}

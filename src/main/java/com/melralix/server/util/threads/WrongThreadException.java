/*
 * Unchecked error raised when a thread calls in where another thread is expected or where the
 * calling thread is not allowed.
 */
package com.melralix.server.util.threads;

public class WrongThreadException extends RuntimeException {

    public WrongThreadException(Thread t, Thread runner) {
        super(buildMessage(t, runner));
    }

    /**
     * Joins a prefix, the offending thread, a space, a second phrase and the expected thread.
     * Thread.toString supplies name, priority and group, and a null runner prints as null.
     */
    private static String buildMessage(Thread t, Thread runner) {
        return (new StringBuffer(decode(""))).append(t).append(" ").append(decode("")).append(runner).toString();
    }

    // XOR-decodes an obfuscated string literal
    private static String decode(String s)
    {
        // Same positional XOR scheme as the other decoders, with this class's own keys.
        char ac[] = s.toCharArray();
        for(int i = 0; i < ac.length; i++)
        {
            char c = ac[i];
            int k = 0;
            switch(i % 5)
            {
            case 0:
                k = 80;
                break;

            case 1:
                k = 95;
                break;

            case 2:
                k = 41;
                break;

            case 3:
                k = 76;
                break;

            default:
                k = 62;
                break;
            }
            c ^= k;
            ac[i] = c;
        }

        return new String(ac);
    }
}

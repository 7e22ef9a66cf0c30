/*
 * Hands a ConditionalPrintTask to a TaskExecutor together with a second string argument. run does
 * nothing beyond that single call, so whether printing happens on another thread depends entirely
 * on the executor passed in.
 */
package com.melralix.server.print;

import com.melralix.server.util.threads.TaskExecutor;

class PrintRunner {

    private final TaskExecutor executor;
    private final ConditionalPrintTask job;

    public PrintRunner(TaskExecutor executor, ConditionalPrintTask job) {
        this.executor = executor;
        this.job = job;
    }

    public void run() {
        executor.execute(job, decode(""));
    }

    // Reverses the XOR obfuscation applied to string literals.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 5) {
                case 0: key = '\n'; break;
                case 1: key = '_'; break;
                case 2: key = '\\'; break;
                case 3: key = 'R'; break;
                default: key = '$'; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}

/*
 * Hands a page list off for printing: it builds a PrintTask through the factory and submits it to
 * the executor with a label. The executor decides when and on which thread the task runs.
 */
package com.melralix.server.print;

import com.melralix.server.util.threads.TaskExecutor;

import java.awt.print.PageFormat;

class PrinterJobAdapter implements PagePreparer {

    private final RunnableFactory runnableFactory;

    private final TaskExecutor executor;

    public PrinterJobAdapter(RunnableFactory runnableFactory, TaskExecutor executor) {
        this.runnableFactory = runnableFactory;
        this.executor = executor;
    }

    public void prepare(PageFormat pageFormat, PageList pageList) {
        // Each call creates and submits a separate task, even for the same page list.
        final PrintTask printTask = runnableFactory.createTask(pageFormat, pageList);

        final String debugInfo = decode("");

        executor.execute(printTask, debugInfo);
    }

    // Reverses the XOR obfuscation of string literals.
    private static String decode(final String encodedString) {
        final char[] result = encodedString.toCharArray();
        final int charCount = result.length;
        for (int n = 0; n < charCount; ++n) {
            result[n] ^= KEYS[n % KEYS.length];
        }
        return new String(result);
    }

    private static final int[] KEYS = { 57, 26, 25, 50, 66 };

}

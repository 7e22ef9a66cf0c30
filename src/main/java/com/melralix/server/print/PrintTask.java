/*
 * Sends a finished page list to a printer job: it wraps the pages in a PagePrinter, binds it to
 * the page format and starts printing. As a Runnable it cannot throw checked exceptions, so a
 * PrinterException is rethrown unchecked with the original as its cause and reaches whatever runs
 * the task.
 */
package com.melralix.server.print;

import com.melralix.server.support.Preconditions;

import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

class PrintTask implements Runnable {

    private final PageFormat pageFormat;

    private final PageList pageSource;

    private final PrintJobSession printerJob;

    public PrintTask(PageFormat pageFormat, PageList pageSource, PrintJobSession printerJob) {
        Preconditions.requireNonNull(pageFormat,
                decode(""));
        Preconditions.requireNonNull(pageSource,
                decode(""));
        Preconditions.requireNonNull(printerJob,
                decode(""));

        this.pageFormat = pageFormat;
        this.pageSource = pageSource;
        this.printerJob = printerJob;
    }

    public void run() {
        final PagePrinter pagePrinter = new PagePrinter(pageSource);
        // setPrintable must come before print so the job knows what to render and with which
        // format.
        printerJob.setPrintable(pagePrinter, pageFormat);
        try {
            printerJob.print();
        } catch (PrinterException e) {
            throw new RuntimeException(e);
        }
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

    private static final int[] KEYS = { 104, 1, 21, 121, 45 };

}

/*
 * A Runnable that prints a finished PageList. When run, it wraps the pages in a PagePrinter,
 * installs that with the page format on the session, and then starts printing. All three inputs
 * are required and are checked at construction.
 */
package com.melralix.server.print;

import com.melralix.server.util.Checks;

import java.awt.print.PageFormat;
import java.awt.print.PrinterException;

class PrintJobRunner implements Runnable {

    private final PageFormat pageFormat;
    private final PageList pages;
    private final PrintJobSession printJob;
    
    public PrintJobRunner(PageFormat pageFormat, PageList pages, PrintJobSession printJob) {
        Checks.checkNotNull(pageFormat, decode(""));
        Checks.checkNotNull(pages, decode(""));
        Checks.checkNotNull(printJob, decode(""));
        
        this.pageFormat = pageFormat;
        this.pages = pages;
        this.printJob = printJob;
    }

    public void run() {
        PagePrinter printable = new PagePrinter(pages);

        // The printable must be set before print is called, because the printer job pulls its
        // pages from it while printing.
        printJob.setPrintable(printable, pageFormat);
        try {
            printJob.print();
        } catch(PrinterException e) {
            // run cannot throw checked exceptions, so a PrinterException is rethrown inside a
            // RuntimeException with the original as its cause.
            throw new RuntimeException(e);
        }
    }

    // XOR-decodes an encoded string constant.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int idx = 0; idx < chars.length; idx++) {
            int key;
            switch (idx % 5) {
                case 0: key = 114; break;
                case 1: key = 57; break;
                case 2: key = 7; break;
                case 3: key = 73; break;
                default: key = 4; break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        return new String(chars);
    }
}

/*
 * Public entry point that ties a recording print target to a page format and a page preparer.
 * Callers draw through getDrawTarget and bracket each page with beginPage and endPage. They then
 * call print, which collects the finished pages and passes them with the format to the preparer.
 * getPageBounds reports the page size and margins as an array.
 */
package com.melralix.server.print;

import com.melralix.server.draw.DrawTarget;
import com.melralix.server.support.Preconditions;

import java.awt.print.PageFormat;

public class SwingPrintBundle {

    private final PrintDrawTarget printTarget;

    private final PageFormat pageFormat;

    private final PagePreparer printer;

    SwingPrintBundle(PrintDrawTarget printTarget, PageFormat pageFormat, PagePreparer printer) {
        Preconditions.requireNonNull(printTarget,
                decode(""));
        Preconditions.requireNonNull(pageFormat,
                decode(""));
        Preconditions.requireNonNull(printer,
                decode(""));

        this.printTarget = printTarget;
        this.pageFormat = pageFormat;
        this.printer = printer;
    }

    public DrawTarget getDrawTarget() {
        return printTarget;
    }

    /**
     * Does nothing; the event name and position are ignored.
     */
    public void noteEvent(String eventName, int posx, int posy) { }

    public void print() {
        // Pages still open are not in the list, so endPage must come first.
        final PageList pageList = printTarget.getPages();
        printer.prepare(pageFormat, pageList);
    }

    public void beginPage() {
        printTarget.beginPage();
    }

    public void endPage() {
        printTarget.endPage();
    }

    public double[] getPageBounds() {
        // A new PageBounds is built from the stored format on each call, so changes to that format
        // object show up in later results.
        return PageBounds.fromPageFormat(pageFormat).toArray();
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

    private static final int[] KEYS = { 9, 85, 103, 53, 121 };

}

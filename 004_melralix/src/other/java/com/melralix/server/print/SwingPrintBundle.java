/*
 * Binds a print draw target, a page format and a page preparer. Drawing goes between begin and
 * end, which open and close a page on the target; print then takes the collected pages from the
 * target and hands them with the format to the preparer. getPaperBounds reports the page size of
 * the format as an array built by PageSize.
 */
package com.melralix.server.print;

import com.melralix.server.draw.DrawTarget;
import com.melralix.server.util.Checks;

import java.awt.print.PageFormat;

public class SwingPrintBundle {
    private final PrintDrawTarget target;
    private final PageFormat format;
    private final PagePreparer printer;

    SwingPrintBundle(PrintDrawTarget target, PageFormat format, PagePreparer printer) {
        Checks.checkNotNull(target, decrypt(""));
        Checks.checkNotNull(format, decrypt(""));
        Checks.checkNotNull(printer, decrypt(""));
        this.target = target;
        this.format = format;
        this.printer = printer;
    }

    public DrawTarget getTarget() {
        return this.target;
    }

    public void onPage(String window, int bottom, int top) {
    }

    public void print() {
        PageList pages = this.target.takePages();
        this.printer.prepare(this.format, pages);
    }

    public void begin() {
        this.target.startPage();
    }

    public void end() {
        this.target.endPage();
    }

    public double[] getPaperBounds() {
        // Computed again on each call from the held PageFormat, so later changes to that same
        // object show in the result.
        PageSize size = PageSize.fromPageFormat(this.format);
        return size.toArray();
    }

    private static String decrypt(String input) {
        char[] chars = input.toCharArray();
        int intLength = chars.length;
        for (int i = 0; i < intLength; i++)
            chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 122 : i % 5 == 1 ? 77 : i % 5 == 2 ? 5 : i % 5 == 3 ? 100 : 119));
        return new String(chars);
    }
}

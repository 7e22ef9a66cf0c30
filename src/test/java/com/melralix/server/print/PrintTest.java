/*
 * Checks that PageLayout reads a PageFormat's size and margins, that PrintAttributeApplier maps an
 * orientation attribute, and that ConditionalPrintTask runs its action when its condition answers
 * false.
 */
package com.melralix.server.print;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import javax.print.attribute.standard.OrientationRequested;
import org.junit.jupiter.api.Test;

class PrintTest {

    @Test
    void pageLayoutReadsSizeAndMarginsOfThePageFormat() {
        Paper paper = new Paper();
        paper.setSize(600, 800);
        paper.setImageableArea(36, 72, 500, 680);
        PageFormat format = new PageFormat();
        format.setPaper(paper);

        // The right margin is 600 - 36 - 500 = 64 and the bottom one is 800 - 72 - 680 = 48. The
        // array therefore holds width, height, left, top, right, bottom.
        assertArrayEquals(new double[] { 600, 800, 36, 72, 64, 48 }, PageLayout.fromPageFormat(format).toArray(), 1e-9);
        assertEquals(PageFormat.REVERSE_LANDSCAPE,
                new PrintAttributeApplier(new AttributeLookup()).toOrientation(OrientationRequested.REVERSE_LANDSCAPE));
    }

    @Test
    void conditionalPrintRunsTheActionWhenNoDialogIsAsked() {
        int[] runs = { 0 };
        // The session wraps the platform's own PrinterJob.
        PrintJobSession job = PrintJobSession.create(PrinterJob.getPrinterJob(), null);
        // The first argument answers false, and the action then runs exactly once, as the counter
        // shows.
        new ConditionalPrintTask(() -> false, job, () -> runs[0]++).run();
        assertEquals(1, runs[0]);
    }
}

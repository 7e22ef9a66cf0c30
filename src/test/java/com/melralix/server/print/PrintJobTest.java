/*
 * Tests the two print paths against PagesPrinted, a PrinterJob that renders onto a 100 by 100
 * image. PrintJobRunner takes pages built as lists of draw commands through CommandRecorder and
 * FrameRecorder, and prints them through a PrintJobSession. Mark commands log their names, so the
 * replay order can be checked. PrintRunner instead hands a bundle to a callback that opens and
 * closes pages and then prints. The pages reach the job on another thread, so that test polls.
 */
package com.melralix.server.print;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.melralix.server.draw.Renderer;
import com.melralix.swing.IBrowserCanvas;
import com.melralix.server.swing.drawtypes.DrawCommand;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class PrintJobTest {

    @Test
    void printsEachRecordedPageThroughThePrinterJob() {
        List<String> drawn = new ArrayList<>();
        CommandRecorder first = new CommandRecorder();
        first.add(new Mark(drawn, "page 1"));
        CommandRecorder second = new CommandRecorder();
        second.add(new Mark(drawn, "page 2, first"));
        second.add(new Mark(drawn, "page 2, second"));
        FrameRecorder pages = new FrameRecorder();
        // Pages are added first, then second, and their commands are expected to run in that
        // order, each page's commands in the order they were added.
        pages.add(first.build());
        pages.add(second.build());
        PagesPrinted printer = new PagesPrinted();

        // run() is called directly, so the drawing has finished when the assertions below read the
        // list.
        new PrintJobRunner(new PageFormat(), pages.build(), PrintJobSession.create(printer, null)).run();

        assertEquals(List.of("page 1", "page 2, first", "page 2, second"), drawn);
        // PagesPrinted counts pages until print answers something other than PAGE_EXISTS, so two
        // recorded pages give a count of 2.
        assertEquals(2, printer.pages);
    }

    /** A silent print: the pages the engine draws into the bundle go to the printer job on a thread of their own. */
    @Test
    void silentPrintSendsTheBundlesPagesToThePrinterJob() throws InterruptedException {
        PagesPrinted printer = new PagesPrinted();
        // The last argument plays the engine's part. Two beginPage and endPage pairs make two
        // pages, and bundle.print hands them on to the printer job.
        new PrintRunner(new PrintOptions(IBrowserCanvas.PRINT_SILENT), new Margins(0), printer, null, bundle -> {
            bundle.beginPage();
            bundle.endPage();
            bundle.beginPage();
            bundle.endPage();
            bundle.print();
        }).execute();
        // Polls up to 100 times at 50 ms, about five seconds in all, because the pages are printed
        // on another thread. The loop stops early once both pages are counted.
        for (int i = 0; i < 100 && printer.pages < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(2, printer.pages);
    }

    /** A draw command that notes its turn. */
    private static final class Mark extends DrawCommand {
        private final List<String> drawn;
        private final String name;

        Mark(List<String> drawn, String name) {
            this.drawn = drawn;
            this.name = name;
        }

        /**
         * Drawing only records the name; the renderer is never used.
         */
        public void execute(Renderer renderer) {
            drawn.add(name);
        }
    }

    /** A printer job that prints its printable's pages onto an image, as a printer asks for them. */
    private static final class PagesPrinted extends PrinterJob {
        private Printable printable;
        private PageFormat format;
        /**
         * Volatile because print() may run on the print thread while the silent test reads the
         * count from its own thread.
         */
        volatile int pages;

        public void setPrintable(Printable painter) {
            // The no-argument defaultPage() is PrinterJob's own, and it passes a new PageFormat to
            // defaultPage(PageFormat) below, so a clone of a default format is used.
            setPrintable(painter, defaultPage());
        }

        public void setPrintable(Printable painter, PageFormat format) {
            this.printable = painter;
            this.format = format;
        }

        public void setPageable(Pageable document) {
            // Only the Printable route is supported, so a runner that called setPageable would
            // fail here.
            throw new UnsupportedOperationException();
        }

        public void print() throws PrinterException {
            BufferedImage sheet = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = sheet.createGraphics();
            // Asks for page indexes 0, 1, 2 and so on, counting each page that exists, and stops
            // at the first index answered otherwise. All pages draw onto the same sheet, and a
            // PrinterException from the printable passes straight out.
            while (printable.print(g, format, pages) == Printable.PAGE_EXISTS) {
                pages++;
            }
        }

        public boolean printDialog() {
            return true;
        }

        public PageFormat pageDialog(PageFormat page) {
            return page;
        }

        public PageFormat defaultPage(PageFormat page) {
            // Returns a copy, so a caller can change it without touching the given format.
            return (PageFormat) page.clone();
        }

        public PageFormat validatePage(PageFormat page) {
            return page;
        }

        public void setCopies(int copies) {
        }

        /**
         * The remaining job settings are fixed answers, so the runners can query or set them and
         * nothing changes.
         */
        public int getCopies() {
            return 1;
        }

        public String getUserName() {
            return "";
        }

        public void setJobName(String jobName) {
        }

        public String getJobName() {
            return "";
        }

        public void cancel() {
        }

        public boolean isCancelled() {
            return false;
        }
    }
}

package com.melralix.server.print;

import com.melralix.server.util.threads.NamedThreadLauncher;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

/**
 * Prints a page: after the print dialog, when the options ask for it, the engine draws the page
 * into a print bundle, whose pages then go to the printer job on a thread of their own.
 */
public class PrintRunner {

    private final PrintOptions options;

    private final Margins margins;

    private final PrinterJob job;

    private final PrintRequestAttributeSet attributes;

    private final PrintCallback callback;

    public PrintRunner(PrintOptions options, Margins margins, PrinterJob job, PrintRequestAttributeSet attributes,
            PrintCallback callback) {
        this.options = options;
        this.margins = margins;
        this.job = job;
        this.attributes = attributes;
        this.callback = callback;
    }

    /**
     * The guard and callback run synchronously on the calling thread. Only the printer job output
     * goes to a named thread.
     */
    public void execute() {
        PrintJobSession handler = PrintJobSession.create(job, attributes);
        // The page format is computed before the dialog, so choices made in the dialog do not
        // change it.
        final SwingPrintBundle bundle = new SwingPrintBundle(new PrintDrawTarget(), createPageFormat(),
                new PrinterJobAdapter(new RunnableFactory(handler), new NamedThreadLauncher()));
        new PrintGuardedTask(options, handler, new PrintAction() {
            public void execute() {
                callback.print(bundle);
            }
        }).run();
    }

    private PageFormat createPageFormat() {
        PageFormat pageFormat = job.defaultPage();
        // Null attributes are allowed, and then only the job defaults and the margins apply.
        if (attributes != null) {
            new AttributeApplier(new AttributeLookup()).applyAttributes(pageFormat, attributes);
        }
        // getPaper() returns a copy, so setPaper() is needed for the margins to take effect.
        Paper paper = pageFormat.getPaper();
        margins.applyTo(paper);
        pageFormat.setPaper(paper);
        return pageFormat;
    }
}

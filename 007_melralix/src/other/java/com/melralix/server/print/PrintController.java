/*
 * Builds a print pipeline from a renderer, margins and a printer job, then runs it through a
 * thread launcher. The constructor turns the PrinterJob and attribute set into a PrintJobBase.
 * execute builds the source, adapter, layout, pipeline and stage around that job and passes a
 * ConditionalPrintTask to PrintRunner. Margins.swapFlag is read once before the run, and when it
 * is set the static findDialogOpen flag is flipped after the run.
 */
package com.melralix.server.print;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.threads.NamedThreadLauncher;

import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

public class PrintController {

    private final PrintRenderer renderer;
    private final Margins context;
    private final PrintJobBase printJob;
    private final PrintListener listener;

    public PrintController(PrintRenderer renderer, Margins margins, PrinterJob printerJob,
            PrintRequestAttributeSet attrs, PrintListener printListener) {
        this.renderer = renderer;
        this.context = margins;
        // PrintJobBase.create chooses the job wrapper from the printer job and attributes. The
        // source, the layout and the task built in execute all share this one instance.
        this.printJob = PrintJobBase.create(printerJob, attrs);
        this.listener = printListener;
    }

    public void execute() {
        // Read before the runner starts, so the flip below depends on the value at that moment and
        // not on any later change.
        final boolean swap = Margins.swapFlag;
        // The adapter and the runner are both given this same launcher.
        final NamedThreadLauncher executor = new NamedThreadLauncher();
        final PrintDrawTarget drawTarget = new PrintDrawTarget();
        final PrintSource source = new PrintSource(printJob);
        final PrintJobAdapter adapter = new PrintJobAdapter(source, executor);
        final PrintLayout layout = new PrintLayout(printJob, context);
        final PrintPipeline pipeline = new PrintPipeline(drawTarget, adapter);
        final PrintStage stage = new PrintStage(layout, pipeline, listener);
        final ConditionalPrintTask job = new ConditionalPrintTask(renderer, printJob, stage);

        PrintRunner runner = new PrintRunner(executor, job);
        runner.run();
        if (swap) {
            // The flag is inverted rather than set, so two runs with swapFlag set leave
            // findDialogOpen as it was.
            MozillaBrowserCanvas.findDialogOpen = !MozillaBrowserCanvas.findDialogOpen;
        }
    }
}

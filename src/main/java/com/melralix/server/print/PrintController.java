/*
 * The public entry point that wires up one print run. The constructor chooses a PrintJobSession
 * from the attribute set. execute builds a fresh chain on each call: a draw target that collects
 * pages, a preparer that dispatches a task built by PrintRequestBuilder, a renderer, a bundle
 * factory, and a PrintAction that reports to the listener. All of it is wrapped in a PrintTask and
 * started on a ThreadSpawner.
 */
package com.melralix.server.print;

import com.melralix.server.MozillaBrowserCanvas;
import com.melralix.server.util.thread.ThreadSpawner;

import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

public class PrintController {

    private final PrintSource source;
    private final Margins pageArea;
    private final PrintJobSession printJob;
    private final PrintBundleSink listener;

    public PrintController(
    		final PrintSource source, 
    		final Margins pageArea, 
    		final PrinterJob printerJob, 
    		final PrintRequestAttributeSet attributeSet, 
    		final PrintBundleSink listener
    ) {
        this.source = source;
        this.pageArea = pageArea;

        // A null attribute set selects the plain session, and a non-null one selects the
        // attributed session.
        this.printJob = PrintJobSession.create(printerJob, attributeSet);
        this.listener = listener;
    }

    public void execute() {
        boolean flag = Margins.guardFlag;
        ThreadSpawner dispatcher = new ThreadSpawner();
        PrintDrawTarget drawTarget = new PrintDrawTarget();
        PrintRequestBuilder requestBuilder = new PrintRequestBuilder(printJob);
        PageSpecPreparer preparer = new PageSpecPreparer(requestBuilder, dispatcher);
        
        PrintRenderer renderer = new PrintRenderer(printJob, pageArea);
        SwingPrintBundleFactory bundler = new SwingPrintBundleFactory(drawTarget, preparer);
        PrintAction action = new PrintAction(renderer, bundler, listener);
        PrintTask task = new PrintTask(source, printJob, action);
        
        new PrintExecutor(dispatcher, task).dispatch();
        if (flag) {
            MozillaBrowserCanvas.debugMode++;
        }
    }
}

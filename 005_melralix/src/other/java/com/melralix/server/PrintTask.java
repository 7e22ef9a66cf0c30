package com.melralix.server;

import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

class PrintTask
implements Runnable
{
    private final MozillaBrowserCanvas canvas;
    private final boolean silent;
    private final PrinterJob printerJob;
    
    PrintTask(final MozillaBrowserCanvas canvas, final boolean silent, final PrinterJob printerJob) {
        this.canvas = canvas;
        this.silent = silent;
        this.printerJob = printerJob;
    }
    
    public void run() {
        PrintRequestAttributeSet attributes = null;
        if (this.canvas != null) {
            attributes = this.canvas.printAttributes;
        }
        boolean presult = true;
        if (!this.silent) {
            if (attributes != null) {
                presult = this.printerJob.printDialog(attributes);
            }
            else {
                presult = this.printerJob.printDialog();
            }
        }
        if (presult) {
            try {
                if (attributes != null) {
                    this.printerJob.print(attributes);
                }
                else {
                    this.printerJob.print();
                }
            }
            catch (Exception ex) {}
        }
    }
}

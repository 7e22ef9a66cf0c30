package com.melralix.server;

import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

class PrintTask
implements Runnable
{
    private final MozillaBrowserCanvas canvas;
    private final boolean showDialog;
    private final PrinterJob printerJob;
    
    PrintTask(final MozillaBrowserCanvas canvas, final boolean showDialog, final PrinterJob printerJob) {
        this.canvas = canvas;
        this.showDialog = showDialog;
        this.printerJob = printerJob;
    }
    
    public void run() {
        PrintRequestAttributeSet attributes = null;
        if (this.canvas != null) {
            attributes = this.canvas.printAttributes;
        }
        boolean presult = true;
        if (!this.showDialog) {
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

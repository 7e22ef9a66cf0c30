package com.melralix.server.print;

import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * A print job without a request attribute set: the printer job's own dialog, printing and page.
 */
class SimplePrintJob extends PrintJobSession {
    /**
     * The wrapped PrinterJob supplies the dialog, the printing and the page.
     */
    public SimplePrintJob(PrinterJob printerJob) {
        super(printerJob);
    }

    public boolean showDialog() {
        // PrinterJob.printDialog returns false when the user cancels.
        return getPrinterJob().printDialog();
    }

    public void print() throws PrinterException {
        getPrinterJob().print();
    }

    public PageFormat prepareFormat(Margins pageArea) {
        PrinterJob printerJob = getPrinterJob();
        // pageArea is ignored. The job's default page is used, adjusted by validatePage to what
        // the printer accepts.
        return printerJob.validatePage(printerJob.defaultPage());
    }
}

package com.melralix.server.print;

import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

/** A printer job with the print attributes the canvas holds. */
class PrintJobHandler {

    private final PrinterJob job;

    private final PrintRequestAttributeSet attributes;

    PrintJobHandler(PrinterJob job, PrintRequestAttributeSet attributes) {
        this.job = job;
        this.attributes = attributes;
    }

    boolean showDialog() {
        return attributes == null ? job.printDialog() : job.printDialog(attributes);
    }

    void setPrintable(Printable printable, PageFormat pageFormat) {
        job.setPrintable(printable, pageFormat);
    }

    void print() throws PrinterException {
        if (attributes == null) {
            job.print();
        }
        else {
            job.print(attributes);
        }
    }
}

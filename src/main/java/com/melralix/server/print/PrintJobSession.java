/*
 * The base class for the two kinds of print session, wrapping a required PrinterJob. Subclasses
 * decide how the dialog is shown, how printing starts, and how the page format is prepared.
 * setPrintable passes straight through to the job. create is the factory that picks the subclass
 * based on whether an attribute set is given.
 */
package com.melralix.server.print;

import com.melralix.server.util.Checks;

import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

abstract class PrintJobSession {

    private final PrinterJob printerJob;

    public PrintJobSession(PrinterJob printerJob) {
        Checks.checkNotNull(printerJob, decode(""));
        this.printerJob = printerJob;
    }

    /**
     * Protected, so only subclasses and classes in this package can reach the raw job.
     */
    protected PrinterJob getPrinterJob() {
        return printerJob;
    }

    public abstract boolean showDialog();
    
    public void setPrintable(Printable printable, PageFormat pageFormat) {
        printerJob.setPrintable(printable, pageFormat);
    }
    
    public abstract void print() throws PrinterException;

    public abstract PageFormat prepareFormat(Margins pageArea);

    public static PrintJobSession create(PrinterJob printerJob, PrintRequestAttributeSet attributeSet) {
        if (attributeSet != null) {
            return new AttributedPrintJob(printerJob, attributeSet);
        } else {
            return new SimplePrintJob(printerJob);
        }
    }

    // XOR-decodes an encoded string constant.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int idx = 0; idx < chars.length; idx++) {
            int key;
            // The key repeats every five characters, so index 7 uses the same key as index 2.
            switch (idx % 5) {
                case 0: key = 13; break;
                case 1: key = 32; break;
                case 2: key = 81; break;
                case 3: key = 35; break;
                default: key = 80; break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        return new String(chars);
    }
}

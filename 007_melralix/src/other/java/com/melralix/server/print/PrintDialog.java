/*
 * Pairs a PrinterJob with a request attribute set, so that readiness, printing and page setup all
 * use those same attributes. isReady shows the job's standard print dialog, which can write the
 * user's choices back into the set. print2 and toPageFormat then read that set.
 */
package com.melralix.server.print;

import com.melralix.server.util.Preconditions;

import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

class PrintDialog extends PrintJobBase {

    private final PrintRequestAttributeSet attributes;
    private final PrintAttributeApplier pageFormatter;

    public PrintDialog(PrinterJob printerJob, PrintRequestAttributeSet attributes) {
        super(printerJob);
        // Rejects a null attribute set at construction, because every later method passes it to
        // the printer job.
        Preconditions.requireNonNull(attributes, decode(""));
        this.attributes = attributes;
        pageFormatter = new PrintAttributeApplier(new AttributeLookup());
    }

    @Override
    public boolean isReady() {
        // The standard PrinterJob dialog returns false when the user cancels.
        return getPrinterJob().printDialog(attributes);
    }

    @Override
    public void print2() throws PrinterException {
        getPrinterJob().print(attributes);
    }

    @Override
    public PageFormat toPageFormat(Margins margins) {
        final PrinterJob printerJob = getPrinterJob();
        // The margins argument is not used here. The page starts from the job's default, the
        // applier writes the attributes onto it, and validatePage adjusts it to what the printer
        // supports.
        final PageFormat pageFormat = printerJob.defaultPage();
        pageFormatter.applyTo(pageFormat, attributes);
        return printerJob.validatePage(pageFormat);
    }

    // Reverses the XOR obfuscation applied to string literals.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 5) {
                case 0: key = 'b'; break;
                case 1: key = 10; break;
                case 2: key = 'q'; break;
                case 3: key = 'z'; break;
                default: key = '0'; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}

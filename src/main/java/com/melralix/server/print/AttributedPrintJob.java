/*
 * A print session that carries a PrintRequestAttributeSet through every step. The dialog edits the
 * set, printing sends the set with the job, and page preparation applies the set to the printer's
 * default page before the printer validates the result. The attribute set is required and is kept
 * for the whole session.
 */
package com.melralix.server.print;

import com.melralix.server.util.Checks;

import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

class AttributedPrintJob extends PrintJobSession {

    private final PrintRequestAttributeSet attributes;
    private final PageFormatApplier preparer;
    
    public AttributedPrintJob(PrinterJob printerJob, PrintRequestAttributeSet attributeSet) {
        super(printerJob);
        Checks.checkNotNull(attributeSet, decode(""));
        this.attributes = attributeSet;
        this.preparer = new PageFormatApplier(new AttributeReader());
    }

    public boolean showDialog() {
        return getPrinterJob().printDialog(attributes); // We obtain the user's print configuration via the dialog
    }

    public void print() throws PrinterException {
        getPrinterJob().print(attributes);
    }

    /**
     * Starts from printerJob.defaultPage, which returns a new PageFormat, and lets the preparer
     * change it in place from the attributes. validatePage then returns a copy adjusted to what
     * the printer supports.
     */
    public PageFormat prepareFormat(Margins pageArea) {
        PrinterJob printerJob = getPrinterJob();
        PageFormat mozillaDesiredPageFormat = printerJob.defaultPage();

        preparer.apply(mozillaDesiredPageFormat, attributes);
        return printerJob.validatePage(mozillaDesiredPageFormat);
    }

    // XOR-decodes an encoded string constant.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int idx = 0; idx < chars.length; idx++) {
            int key;
            switch (idx % 5) {
                case 0: key = 127; break;
                case 1: key = 111; break;
                case 2: key = 25; break;
                case 3: key = 116; break;
                default: key = 43; break;
            }
            chars[idx] = (char) (chars[idx] ^ key);
        }
        return new String(chars);
    }
}

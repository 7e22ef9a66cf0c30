package com.melralix.server.print;

import com.melralix.swing.IBrowserCanvas;

import java.awt.print.PrinterJob;

import javax.print.attribute.PrintRequestAttributeSet;

/** Draws a print preview: a print without the print dialog. */
public class PrintPreviewJob extends PrintRunner {

    public PrintPreviewJob(Margins margins, PrinterJob job, PrintRequestAttributeSet attributes,
            PrintPreviewCallback callback) {
        // Silent, so a preview never shows the print dialog.
        super(new PrintOptions(IBrowserCanvas.PRINT_SILENT), margins, job, attributes, callback);
    }
}

/*
 * Builds SwingPrintBundle instances that share one draw target and page preparer, each with its
 * own PageFormat passed to create.
 */
package com.melralix.server.print;

import java.awt.print.PageFormat;

class SwingPrintBundleFactory {
    private final PrintDrawTarget canvas;
    private final PagePreparer printer;

    public SwingPrintBundleFactory(PrintDrawTarget canvas, PagePreparer printer) {
        this.canvas = canvas;
        this.printer = printer;
    }

    public SwingPrintBundle create(PageFormat format) {
        return new SwingPrintBundle(this.canvas, format, this.printer);
    }
}

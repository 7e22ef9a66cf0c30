/*
 * Canvas task that prints the page or opens a print preview through the canvas. The constructors
 * pick the mode: options alone print with the canvas's own job, options plus a PrinterJob print
 * through that job, and the owner-only form requests a preview. execute returns true without
 * acting while the native pointer is null and false once the request is dispatched.
 */
package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import java.awt.print.PrinterJob;

class PrintTask extends CanvasTask {
    /**
     * Passed unchanged to canvas.print; zero for a preview task, where it is not used.
     */
    protected int options;
    /**
     * Checked first in execute, so a preview task never prints.
     */
    boolean preview;
    PrinterJob printerJob;
    
    public PrintTask(final MozillaBrowserCanvas owner, final int options) {
        super(owner);
        this.options = options;
        this.preview = false;
        this.printerJob = null;
    }
    
    public PrintTask(final MozillaBrowserCanvas owner, final int options, final PrinterJob printerJob) {
        super(owner);
        this.options = options;
        this.preview = false;
        this.printerJob = printerJob;
    }
    
    public PrintTask(final MozillaBrowserCanvas owner) {
        super(owner);
        this.options = 0;
        this.preview = true;
        this.printerJob = null;
    }
    
    @Override
    public boolean execute() {
        final boolean forceSerialDispatch = (MozillaBrowserCanvas.debugMode != 0);
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (!forceSerialDispatch) {
            if (mozPointer.isNotNull()) {
                previewCheck: {
                    if (forceSerialDispatch) {
                        break previewCheck;
                    }
                    if (this.preview) {
                        canvas.printPreview();
                        if (!forceSerialDispatch) {
                            return false;
                        }
                    }
                }
                if (!forceSerialDispatch) {
                    // A null job selects the one-argument print overload; otherwise the supplied
                    // job is passed along with the options.
                    if (this.printerJob == null) {
                        canvas.print(this.options);
                        if (!forceSerialDispatch) {
                            return false;
                        }
                    }
                }
                canvas.print(this.options, this.printerJob);
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

package com.melralix.server;

import java.awt.print.PrinterJob;

class PrintTask extends CanvasTask2 {
    protected int options;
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
    public boolean task(final TaskContext context) {
        final boolean forceSerialDispatch = (MozillaBrowserCanvas.debugMode != 0);
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (!forceSerialDispatch) {
            if (mozPointer != 0) {
                previewCheck: {
                    if (forceSerialDispatch) {
                        break previewCheck;
                    }
                    if (this.preview) {
                        NativeMozillaLibrary.printPreview(((MozillaBrowserCanvas)super.owner).getMozPointer());
                        if (!forceSerialDispatch) {
                            return false;
                        }
                    }
                }
                if (!forceSerialDispatch) {
                    if (this.printerJob == null) {
                        NativeMozillaLibrary.print(((MozillaBrowserCanvas)super.owner).getMozPointer(), this.options);
                        if (!forceSerialDispatch) {
                            return false;
                        }
                    }
                }
                NativeMozillaLibrary.printWithPrinterJob(((MozillaBrowserCanvas)super.owner).getMozPointer(), this.options, this.printerJob);
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}

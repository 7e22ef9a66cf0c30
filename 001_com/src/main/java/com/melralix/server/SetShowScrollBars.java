package com.melralix.server;

public class SetShowScrollBars extends CanvasTask2 {

    protected boolean showScrolls;

    public SetShowScrollBars(MozillaBrowserCanvas browserCanvas, boolean showScrolls)
{
        super(browserCanvas);
        this.showScrolls = showScrolls;
    }

    /**
     * Keeps asking to be retried until the browser pointer is nonzero, then applies the setting
     * once.
     */
    public boolean task(TaskContext taskContext) {
        boolean continueProcessing = true;
        int mozPointer = canvas.getMozPointer();
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        if (serial) {
            return (mozPointer & 1) != 0;
        }
        if (mozPointer != 0) {
            NativeMozillaLibrary.setShowScrollBars(canvas.getMozPointer(), this.showScrolls);
            continueProcessing = false;
        } // Valid Canvas and Mozilla Pointer
        return continueProcessing;
    }
}

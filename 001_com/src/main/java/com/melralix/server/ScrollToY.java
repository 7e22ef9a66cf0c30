package com.melralix.server;

public class ScrollToY extends CanvasTask2 {

    protected int yPos;

    public ScrollToY(MozillaBrowserCanvas browserCanvas, int y) {
        super(browserCanvas);
        this.yPos = y;
    }

    /**
     * Returns true to retry while the browser pointer is still zero; once it is set, scrolls
     * vertically and stops.
     */
    public boolean task(TaskContext taskContext) {
        boolean continueProcessing = true;
        int mozPointer = canvas.getMozPointer();
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        if (serial) {
            return (mozPointer & 1) != 0;
        }
        if (mozPointer != 0) {
            NativeMozillaLibrary.scrollToY(canvas.getMozPointer(), this.yPos);
            continueProcessing = false;
        } // Valid Canvas and Mozilla Pointer
        return continueProcessing;
    }
}

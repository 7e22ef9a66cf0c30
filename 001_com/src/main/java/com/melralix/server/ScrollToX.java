package com.melralix.server;

public class ScrollToX extends CanvasTask2 {

    protected int xPos;

    public ScrollToX(MozillaBrowserCanvas browserCanvas, int x) {
        super(browserCanvas);
        this.xPos = x;
    }

    /**
     * Returns true to ask for another try while the browser pointer is still zero; once it is set,
     * scrolls and stops.
     */
    public boolean task(TaskContext taskContext) {
        boolean continueProcessing = true;
        int mozPointer = canvas.getMozPointer();
        boolean serial = (MozillaBrowserCanvas.debugMode != 0);
        if (serial) {
            return (mozPointer & 1) != 0;
        }
        if (mozPointer != 0) {
            NativeMozillaLibrary.scrollToX(canvas.getMozPointer(), this.xPos);
            continueProcessing = false;
        } // Valid Canvas and Mozilla Pointer
        return continueProcessing;
    }
}

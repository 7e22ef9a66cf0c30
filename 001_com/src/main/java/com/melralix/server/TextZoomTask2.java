package com.melralix.server;

class TextZoomTask2 extends CanvasTask2 {
    private final MozillaBrowserCanvas canvas;
    
    TextZoomTask2(final MozillaBrowserCanvas browserCanvas, final MozillaBrowserCanvas c) {
        super(c);
        this.canvas = browserCanvas;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                try {
                    NativeMozillaLibrary.textZoom(((MozillaBrowserCanvas)super.owner).getMozPointer(), 1);
                }
                catch (UnsatisfiedLinkError unsatisfiedLinkError) {}
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}

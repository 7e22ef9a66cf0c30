package com.melralix.server;

class SetSizeTask extends CanvasTask2 {
    protected int w;
    protected int h;
    
    public SetSizeTask(final MozillaBrowserCanvas owner, final int w, final int h) {
        super(owner);
        this.w = w;
        this.h = h;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.setSize(((MozillaBrowserCanvas)super.owner).getMozPointer(), this.w, this.h);
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}

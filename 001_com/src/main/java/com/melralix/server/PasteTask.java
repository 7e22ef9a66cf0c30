package com.melralix.server;

class PasteTask extends CanvasTask2 {
    public PasteTask(final MozillaBrowserCanvas owner) {
        super(owner);
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.paste(((MozillaBrowserCanvas)super.owner).getMozPointer());
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}

package com.melralix.server;

class SetCookieModeTask extends CanvasTask2 {
    private int mode;
    
    public SetCookieModeTask(final MozillaBrowserCanvas owner, final int mode) {
        super(owner);
        this.mode = mode;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.setCookieMode(this.mode);
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}

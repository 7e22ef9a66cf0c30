package com.melralix.server;

class SetJavascriptEnabledTask extends CanvasTask2 {
    private boolean enabled;
    
    public SetJavascriptEnabledTask(final MozillaBrowserCanvas owner, final boolean enabled) {
        super(owner);
        this.enabled = enabled;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.setJavascriptEnabled(this.enabled);
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}

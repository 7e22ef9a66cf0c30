package com.melralix.server;

class SetProxyBypassesTask extends CanvasTask2 {
    private String bypasses;
    
    public SetProxyBypassesTask(final MozillaBrowserCanvas owner, final String bypasses) {
        super(owner);
        this.bypasses = bypasses;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.setProxyBypasses(this.bypasses);
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}

package com.melralix.server;

class AutoconfigureProxyTask extends CanvasTask2 {
    private String url;
    
    public AutoconfigureProxyTask(final MozillaBrowserCanvas owner, final String url) {
        super(owner);
        this.url = url;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.autoconfigureProxy(this.url);
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}

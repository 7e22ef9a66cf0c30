package com.melralix.server;

class UseProxyTask extends CanvasTask2 {
    private int proxyType;
    
    public UseProxyTask(final MozillaBrowserCanvas owner, final int proxyType) {
        super(owner);
        this.proxyType = proxyType;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.useProxy(this.proxyType);
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}

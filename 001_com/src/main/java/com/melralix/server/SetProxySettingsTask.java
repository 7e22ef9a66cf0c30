package com.melralix.server;

import com.melralix.swing.ProxySetting;

class SetProxySettingsTask extends CanvasTask2 {
    private ProxySetting proxy;
    
    public SetProxySettingsTask(final MozillaBrowserCanvas owner, final ProxySetting proxy) {
        super(owner);
        this.proxy = proxy;
    }
    
    @Override
    public boolean task(final TaskContext context) {
        int mozPointer = ((MozillaBrowserCanvas)super.owner).getMozPointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer != 0) {
                NativeMozillaLibrary.setProxySettings(this.proxy.getServer(), this.proxy.getPort(), this.proxy.getProtocol());
                return false;
            }
            mozPointer |= 0x1;
        }
        return (mozPointer & 0x1) != 0x0;
    }
}

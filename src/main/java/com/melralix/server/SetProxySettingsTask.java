package com.melralix.server;

import com.melralix.server.pointer.MozillaPointer;

import com.melralix.swing.ProxySetting;

/**
 * Canvas task that applies a ProxySetting by unpacking its server, port and protocol into one
 * native call. The setting is read only when execute runs, not when the task is built. It returns
 * false after the call and true while the native pointer is null.
 */
class SetProxySettingsTask extends CanvasTask {
    private ProxySetting proxy;
    
    public SetProxySettingsTask(final MozillaBrowserCanvas owner, final ProxySetting proxy) {
        super(owner);
        this.proxy = proxy;
    }
    
    @Override
    public boolean execute() {
        MozillaPointer mozPointer = canvas.getNativePointer();
        if (MozillaBrowserCanvas.debugMode == 0) {
            if (mozPointer.isNotNull()) {
                NativeMozillaLibrary.setProxySettings(this.proxy.getServer(), this.proxy.getPort(), this.proxy.getProtocol());
                return false;
            }
            return true;
        }
        return (mozPointer.getValue() & 1) != 0;
    }
}

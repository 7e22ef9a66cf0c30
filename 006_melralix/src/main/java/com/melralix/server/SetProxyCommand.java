package com.melralix.server;

import com.melralix.swing.ProxySetting;

class SetProxyCommand extends CanvasTask {

    private final ProxySetting setting;

    SetProxyCommand(MozillaBrowserCanvas canvas, ProxySetting setting) {
        super(canvas);
        this.setting = setting;
    }

    public boolean execute() {
        NativeMozillaLibrary.setProxySettings(setting.getServer(), setting.getPort(), setting.getProtocol());
        return false;
    }
}

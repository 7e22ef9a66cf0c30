package com.melralix.server.applet;

import javax.swing.SwingUtilities;

class CreateAppletTask extends AppletMessage {
    
    private final AppletHost owner;
    
    CreateAppletTask(AppletHost owner) {
        this.owner = owner;
    }
    
    public boolean performTask() {
        AppletHost.getWrapper(owner).createApplet();
        SwingUtilities.invokeLater(
            new AppletSetupTask(AppletHost.getWrapper(owner), AppletHost.getWrapper(owner).appletWidth,
                AppletHost.getWrapper(owner).appletHeight, 0L));
        return false;
    }
    
}

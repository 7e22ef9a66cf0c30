package com.melralix.server.applet;

import javax.swing.SwingUtilities;

class StartAppletTask extends AppletMessage {
    private final AppletSetupTask owner;
    
    StartAppletTask(AppletSetupTask owner) {
        this.owner = owner;
    }
    
    public boolean performTask() {
        AppletWrapper wrapper = AppletSetupTask.getWrapper(owner);
        // a missing applet means we were not able to load it
        if (wrapper.applet != null) {
            AppletSetupTask.getWrapper(owner).initApplet();
            wrapper = AppletSetupTask.getWrapper(owner);
            wrapper.start();
        }
        SwingUtilities.invokeLater(new AppletRepaintTask(this));
        return false;
    }

    static AppletSetupTask getOwner(StartAppletTask task) {
        return task.owner;
    }

}

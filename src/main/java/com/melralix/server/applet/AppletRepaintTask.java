/*
 * Makes the plugin panel visible, resizes the applet and repaints, reaching the wrapper through
 * the AppletSetupTask that owns the StartAppletTask and using that setup task's width and height.
 */
package com.melralix.server.applet;

import java.awt.Panel;

class AppletRepaintTask implements Runnable {

    private final StartAppletTask owner;

    AppletRepaintTask(StartAppletTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppletSetupTask.getWrapper(StartAppletTask.getOwner(owner)).pluginPanel.setVisible(true);

        Panel panel = AppletSetupTask.getWrapper(StartAppletTask.getOwner(owner)).applet;

        // When AppletWrapper.inverted is set, the resize and validate are skipped and the applet
        // itself is repainted, not the plugin panel.
        if (!AppletWrapper.inverted) {
            if (panel != null) {
                AppletSetupTask.getWrapper(StartAppletTask.getOwner(owner)).applet.setSize(StartAppletTask.getOwner(owner).width, StartAppletTask.getOwner(owner).height);
            }

            // Validate lays the panel out after the resize, so the repaint that follows draws the
            // new size.
            AppletSetupTask.getWrapper(StartAppletTask.getOwner(owner)).pluginPanel.validate();
            panel = AppletSetupTask.getWrapper(StartAppletTask.getOwner(owner)).pluginPanel;
        }
        panel.repaint();
    }
}
